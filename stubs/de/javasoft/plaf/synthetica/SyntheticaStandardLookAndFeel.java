/* Stand-in for Synthetica's "Standard" theme (de.javasoft.plaf.synthetica.SyntheticaStandardLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaStandardLookAndFeel extends SyntheticaTheme {

    public SyntheticaStandardLookAndFeel() {
        super("Standard");
    }
}
