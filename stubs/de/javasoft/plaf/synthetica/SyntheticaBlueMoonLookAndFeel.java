/* Stand-in for Synthetica's "Blue Moon" theme (de.javasoft.plaf.synthetica.SyntheticaBlueMoonLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaBlueMoonLookAndFeel extends SyntheticaTheme {

    public SyntheticaBlueMoonLookAndFeel() {
        super("Blue Moon");
    }
}
