/* Stand-in for Synthetica's "Simple 2D" theme (de.javasoft.plaf.synthetica.SyntheticaSimple2DLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaSimple2DLookAndFeel extends SyntheticaTheme {

    public SyntheticaSimple2DLookAndFeel() {
        super("Simple 2D");
    }
}
