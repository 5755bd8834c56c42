/* Stand-in for Synthetica's "Green Dream" theme (de.javasoft.plaf.synthetica.SyntheticaGreenDreamLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaGreenDreamLookAndFeel extends SyntheticaTheme {

    public SyntheticaGreenDreamLookAndFeel() {
        super("Green Dream");
    }
}
