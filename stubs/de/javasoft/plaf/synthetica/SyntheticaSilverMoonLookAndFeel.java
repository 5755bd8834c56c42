/* Stand-in for Synthetica's "Silver Moon" theme (de.javasoft.plaf.synthetica.SyntheticaSilverMoonLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaSilverMoonLookAndFeel extends SyntheticaTheme {

    public SyntheticaSilverMoonLookAndFeel() {
        super("Silver Moon");
    }
}
