package com.daltevex.util.swing.plaf.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

/**
 * Sets the look and feel to the crossplatform Metal one.
 */
public class MetalLookAndFeelAction extends LookAndFeelAction {

    private final String themeName;
    private MetalTheme theme;

    /**
     * Construct the action for the metal look and feel, using the
     * <tt>"default"</tt> theme.
     */
    public MetalLookAndFeelAction() {
        super("metal", "Metal");
        this.themeName = "default";
    }

    /**
     * Construct the action for the metal look and feel.
     */
    public MetalLookAndFeelAction(String lookAndFeelName, String displayName, String themeName) {
        super(lookAndFeelName, displayName);
        this.themeName = themeName;
    }

    public boolean isAvailable() {
        return true;
    }

    /**
     * Sets the look and feel for the application
     *
     * @param ae The action's event
     */
    public void actionPerformed(ActionEvent ae) {
        try {
            if (theme == null) {
                if (themeName.equals("ocean")) {
                    try {
                        theme = (MetalTheme) Class.forName("javax.swing.plaf.metal.OceanTheme").newInstance();
                    } catch (ClassNotFoundException e) {
                        theme = new DefaultMetalTheme();
                    }
                } else {
                    theme = new DefaultMetalTheme();
                }
            }

            MetalLookAndFeel.setCurrentTheme(theme);
            UIManager.setLookAndFeel(new MetalLookAndFeel());

            if (components != null) {
                for (Component c : (Iterable<Component>) components) {
                    try {
                        SwingUtilities.updateComponentTreeUI(c);
                    } catch (java.lang.ExceptionInInitializerError e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("Couldn't load Metal L&F " + e);
            e.printStackTrace();
        }
    }

}
