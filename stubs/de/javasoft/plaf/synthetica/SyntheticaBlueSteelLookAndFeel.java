/* Stand-in for Synthetica's "Blue Steel" theme (de.javasoft.plaf.synthetica.SyntheticaBlueSteelLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaBlueSteelLookAndFeel extends SyntheticaTheme {

    public SyntheticaBlueSteelLookAndFeel() {
        super("Blue Steel");
    }
}
