/* Stand-in for Synthetica's "Blue Light" theme (de.javasoft.plaf.synthetica.SyntheticaBlueLightLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaBlueLightLookAndFeel extends SyntheticaTheme {

    public SyntheticaBlueLightLookAndFeel() {
        super("Blue Light");
    }
}
