/*
 * Part of the stand-in for the Synthetica look and feel themes (de.javasoft.plaf.synthetica.Synthetica*LookAndFeel),
 * which Maven Central does not serve: each theme is the JDK's Nimbus look and feel (a Synth look and feel, like
 * Synthetica) under the theme's name.
 */
package de.javasoft.plaf.synthetica;

import javax.swing.plaf.nimbus.NimbusLookAndFeel;

abstract class SyntheticaTheme extends NimbusLookAndFeel {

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
