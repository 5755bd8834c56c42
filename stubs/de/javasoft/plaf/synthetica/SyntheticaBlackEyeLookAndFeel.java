/* Stand-in for Synthetica's "Black Eye" theme (de.javasoft.plaf.synthetica.SyntheticaBlackEyeLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaBlackEyeLookAndFeel extends SyntheticaTheme {

    public SyntheticaBlackEyeLookAndFeel() {
        super("Black Eye");
    }
}
