/*
 * Installs a fixed Synthetica subclass named by string, after turning off the file chooser's
 * remembered preferences. Each stored component is then refreshed, and MXFrame windows are hidden
 * and shown again so they reappear under the new look and feel.
 */
package com.daltevex.util.swing.plaf.action;

import com.daltevex.util.swing.MXFrame;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class MetabolicInsightLookAndFeelAction extends LookAndFeelAction {
    private final LookAndFeelAction delegate;
    private final boolean lookAndFeelDecorated;

    public MetabolicInsightLookAndFeelAction(LookAndFeelAction delegate) {
        super("metabolicinsight", "Metabolic Insight");
        this.delegate = delegate;
        this.lookAndFeelDecorated = false;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (lookAndFeelDecorated) {
            JFrame.setDefaultLookAndFeelDecorated(true);
            JDialog.setDefaultLookAndFeelDecorated(true);
        }

        // disable default behavior of synthetica file chooser to remember file type last used when opening it once in synthetica
        javax.swing.UIManager.put("Synthetica.extendedFileChooser.rememberPreferences", false);
        try {
            // The class is named by string, so it is looked up only when setLookAndFeel runs, not
            // when this class loads.
            String className = "com.daltevex.metabolicinsight.synthetica.SyntheticaMetabolicInsightLookAndFeel";
            SyntheticaLookAndFeel.setLookAndFeel(className, true, true);

            if (components != null) {
                for (Component component : (Iterable<Component>) components) {
                    SwingUtilities.updateComponentTreeUI(component);
                    // After the tree update, hiding and then showing an MXFrame makes it be
                    // displayed again under the new look and feel.
                    if (component instanceof MXFrame) {
                        MXFrame frame = (MXFrame) component;
                        frame.setVisible(false);
                        frame.setVisible(true);
                    }
                }
            }
        } catch (Exception e) {
            // Failures are reported by message only, and components after the failing one aren't
            // refreshed.
            System.out.println("Couldn't load Metabolic Insight L&F " + e);
        }
    }

}
