/* Stand-in for Synthetica's "Mauve Metallic" theme (de.javasoft.plaf.synthetica.SyntheticaMauveMetallicLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaMauveMetallicLookAndFeel extends SyntheticaTheme {

    public SyntheticaMauveMetallicLookAndFeel() {
        super("Mauve Metallic");
    }
}
