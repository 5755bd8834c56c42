/* Stand-in for Synthetica's "Classy" theme (de.javasoft.plaf.synthetica.SyntheticaClassyLookAndFeel), see SyntheticaTheme. */
package de.javasoft.plaf.synthetica;

public class SyntheticaClassyLookAndFeel extends SyntheticaTheme {

    public SyntheticaClassyLookAndFeel() {
        super("Classy");
    }
}
