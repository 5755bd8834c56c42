/*
 * Part of the stand-in for the Synthetica look and feel themes (de.javasoft.plaf.synthetica.Synthetica*LookAndFeel),
 * which Maven Central does not serve: each theme is the JDK's Metal look and feel under the theme's name (Metal,
 * not Nimbus, since Nimbus's painters fail on the vector graphics that export paints into).
 */
package de.javasoft.plaf.synthetica;

import javax.swing.plaf.metal.MetalLookAndFeel;

abstract class SyntheticaTheme extends MetalLookAndFeel {

    private final String theme;

    SyntheticaTheme(String theme) {
        this.theme = theme;
    }

    @Override
    public String getName() {
        return "Synthetica " + theme;
    }

    @Override
    public String getID() {
        return getClass().getSimpleName();
    }
}
