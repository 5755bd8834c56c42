/* Stand-in for Synthetica's "Blue Ice" theme (de.javasoft.plaf.synthetica.SyntheticaBlueIceLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaBlueIceLookAndFeel extends SyntheticaTheme {

    public SyntheticaBlueIceLookAndFeel() {
        super("Blue Ice");
    }
}
