/* Stand-in for Synthetica's "Black Moon" theme (de.javasoft.plaf.synthetica.SyntheticaBlackMoonLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaBlackMoonLookAndFeel extends SyntheticaTheme {

    public SyntheticaBlackMoonLookAndFeel() {
        super("Black Moon");
    }
}
