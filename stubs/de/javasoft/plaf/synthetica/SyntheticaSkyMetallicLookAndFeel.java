/* Stand-in for Synthetica's "Sky Metallic" theme (de.javasoft.plaf.synthetica.SyntheticaSkyMetallicLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaSkyMetallicLookAndFeel extends SyntheticaTheme {

    public SyntheticaSkyMetallicLookAndFeel() {
        super("Sky Metallic");
    }
}
