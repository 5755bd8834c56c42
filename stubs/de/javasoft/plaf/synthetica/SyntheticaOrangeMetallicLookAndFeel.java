/* Stand-in for Synthetica's "Orange Metallic" theme (de.javasoft.plaf.synthetica.SyntheticaOrangeMetallicLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaOrangeMetallicLookAndFeel extends SyntheticaTheme {

    public SyntheticaOrangeMetallicLookAndFeel() {
        super("Orange Metallic");
    }
}
