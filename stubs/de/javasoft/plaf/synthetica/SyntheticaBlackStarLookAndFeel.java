/* Stand-in for Synthetica's "Black Star" theme (de.javasoft.plaf.synthetica.SyntheticaBlackStarLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaBlackStarLookAndFeel extends SyntheticaTheme {

    public SyntheticaBlackStarLookAndFeel() {
        super("Black Star");
    }
}
