/* Stand-in for Synthetica's "Alu Oxide" theme (de.javasoft.plaf.synthetica.SyntheticaAluOxideLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaAluOxideLookAndFeel extends SyntheticaTheme {

    public SyntheticaAluOxideLookAndFeel() {
        super("Alu Oxide");
    }
}
