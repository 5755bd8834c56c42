/*
 * Stand-in for the Synthetica look-and-feel library (de.javasoft.plaf.synthetica.SyntheticaLookAndFeel), which
 * Maven Central does not serve. Only the members the project calls are here. setLookAndFeel installs the named
 * look and feel when its class is on the class path and otherwise the JDK's Metal look and feel, so choosing a
 * Synthetica theme leaves a working window; the two flags are not used.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;

public class SyntheticaLookAndFeel {

    public static void setLookAndFeel(String className, boolean decorated, boolean restore) throws Exception {
        try {
            UIManager.setLookAndFeel(className);
        } catch (ClassNotFoundException e) {
            UIManager.setLookAndFeel(new MetalLookAndFeel());
        }
    }

    /** Sets the given font name and size on every font of the current look and feel, keeping each style. */
    public static void setFont(String name, int size) {
        for (Object key : UIManager.getLookAndFeelDefaults().keySet().toArray()) {
            Object value = UIManager.get(key);
            if (value instanceof Font) {
                UIManager.put(key, new FontUIResource(name, ((Font) value).getStyle(), size));
            }
        }
    }

    /** A context for painting the given component as the given region, styled by the installed Synth look and feel. */
    public static SynthContext createContext(JComponent component, Region region, int state) {
        return new SynthContext(component, region, SynthLookAndFeel.getStyle(component, region), state);
    }
}
