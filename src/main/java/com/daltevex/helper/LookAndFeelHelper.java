/*
 * Tests which Swing look and feel is installed: Synth and Metal by class, so their subclasses
 * count too, and Windows and Aqua by the look and feel's ID.
 */
package com.daltevex.helper;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.synth.SynthLookAndFeel;

public class LookAndFeelHelper {

    public static boolean isSynthLookAndFeel() {
        return UIManager.getLookAndFeel() instanceof SynthLookAndFeel;
    }

    public static boolean isMetalLookAndFeel() {
        return UIManager.getLookAndFeel() instanceof MetalLookAndFeel;
    }

    public static boolean isWindowsLookAndFeel() {
        return isLookAndFeel("Windows");
    }

    public static boolean isAquaLookAndFeel() {
        return isLookAndFeel("Aqua");
    }

    private static boolean isLookAndFeel(String id) {
        LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
        // If no look and feel is set, the result is false rather than an exception.
        return lookAndFeel != null && id.equals(lookAndFeel.getID());
    }
}
