/* Stand-in for Synthetica's "White Vision" theme (de.javasoft.plaf.synthetica.SyntheticaWhiteVisionLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaWhiteVisionLookAndFeel extends SyntheticaTheme {

    public SyntheticaWhiteVisionLookAndFeel() {
        super("White Vision");
    }
}
