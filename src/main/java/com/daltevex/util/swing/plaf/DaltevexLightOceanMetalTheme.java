/*
 * Extends the Ocean Metal theme but keeps its colours, and overrides only the theme name and the
 * six text fonts. The constructor installs tree expand and collapse icons into UIManager, then
 * fills the fonts in this order of preference: Windows desktop fonts, then Arial, then Helvetica.
 * Any font still null afterwards is built on the first call to its getter, from a Metal system
 * property or a Dialog default, and cached.
 */
package com.daltevex.util.swing.plaf;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.OceanTheme;

public class DaltevexLightOceanMetalTheme extends OceanTheme {

    private FontUIResource menuTextFont;
    private FontUIResource windowTitleFont;
    private FontUIResource controlTextFont;
    private FontUIResource systemTextFont;
    private FontUIResource userTextFont;
    private FontUIResource subTextFont;

    public String getName() {
        return "Daltevex";
    }

    public DaltevexLightOceanMetalTheme() {
        // The images are looked up relative to this class's package. The installed icons are
        // UIManager-wide and are set again on each construction.
        final ImageIcon icon = new ImageIcon(getClass().getResource("collapsed.gif"));
        UIManager.put("Tree.expandedIcon", new ImageIcon(getClass().getResource("expanded.gif")));
        UIManager.put("Tree.collapsedIcon", icon);

        // Use the Windows desktop fonts, else a preferred font family if it is installed

        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        String[] fontNames = ge.getAvailableFontFamilyNames();
        Set fonts = new HashSet(Arrays.asList(fontNames));

        // The operating system check comes before the family checks, so on Windows the installed
        // families are never consulted. That branch assigns all six fields, so there the lazy
        // getters never reach their fallbacks.
        if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            // Each desktop property is cast to Font and wrapped as a FontUIResource. Both the
            // control font and the window title font take the default GUI font.
            controlTextFont = new FontUIResource((Font) toolkit.getDesktopProperty("win.defaultGUI.font"));
            systemTextFont = new FontUIResource((Font) toolkit.getDesktopProperty("win.tooltip.font"));
            userTextFont = new FontUIResource((Font) toolkit.getDesktopProperty("win.messagebox.font"));
            menuTextFont = new FontUIResource((Font) toolkit.getDesktopProperty("win.menu.font"));
            windowTitleFont = new FontUIResource((Font) toolkit.getDesktopProperty("win.defaultGUI.font"));
            subTextFont = new FontUIResource((Font) toolkit.getDesktopProperty("win.status.font"));
        } else if (fonts.contains("Arial")) {
            menuTextFont = new FontUIResource("Arial", Font.BOLD, 12);
            controlTextFont = new FontUIResource("Arial", Font.BOLD, 11);
            systemTextFont = new FontUIResource("Arial", Font.PLAIN, 11);
            userTextFont = new FontUIResource("Arial", Font.PLAIN, 11);
            subTextFont = new FontUIResource("Arial", Font.PLAIN, 9);
            windowTitleFont = new FontUIResource("Arial", Font.BOLD, 12);
        } else if (fonts.contains("Helvetica")) {
            menuTextFont = new FontUIResource("Helvetica", Font.BOLD, 12);
            controlTextFont = new FontUIResource("Helvetica", Font.BOLD, 11);
            systemTextFont = new FontUIResource("Helvetica", Font.PLAIN, 11);
            userTextFont = new FontUIResource("Helvetica", Font.PLAIN, 11);
            subTextFont = new FontUIResource("Helvetica", Font.PLAIN, 9);
            windowTitleFont = new FontUIResource("Helvetica", Font.BOLD, 12);
        }


    }

    /**
     * This lazy getter returns the field set by the constructor if there is one. Otherwise it
     * builds the font once from the Metal property, with Dialog as the default, and caches it.
     */
    public FontUIResource getControlTextFont() {
        if (controlTextFont == null) {
            try {
                controlTextFont = new FontUIResource(getPropertyFont("swing.plaf.metal.controlFont", new Font("Dialog", Font.BOLD, 12)));
            } catch (Exception e) {
                controlTextFont = new FontUIResource("Dialog", Font.BOLD, 12);
            }
        }
        return controlTextFont;
    }

    public FontUIResource getSystemTextFont() {
        if (systemTextFont == null) {
            try {
                systemTextFont = new FontUIResource(getPropertyFont("swing.plaf.metal.systemFont", new Font("Dialog", Font.PLAIN, 12)));
            } catch (Exception e) {
                systemTextFont = new FontUIResource("Dialog", Font.PLAIN, 12);
            }
        }
        return systemTextFont;
    }

    public FontUIResource getUserTextFont() {
        if (userTextFont == null) {
            try {
                userTextFont = new FontUIResource(getPropertyFont("swing.plaf.metal.userFont", new Font("Dialog", Font.PLAIN, 12)));
            } catch (Exception e) {
                userTextFont = new FontUIResource("Dialog", Font.PLAIN, 12);
            }
        }
        return userTextFont;
    }

    public FontUIResource getMenuTextFont() {
        if (menuTextFont == null) {
            try {
                // The menu font reads the control font property, so one setting governs both when
                // neither was set by the constructor.
                menuTextFont = new FontUIResource(getPropertyFont("swing.plaf.metal.controlFont", new Font("Dialog", Font.BOLD, 12)));
            } catch (Exception e) {
                menuTextFont = new FontUIResource("Dialog", Font.BOLD, 12);
            }
        }
        return menuTextFont;
    }

    public FontUIResource getWindowTitleFont() {
        if (windowTitleFont == null) {
            try {
                windowTitleFont = new FontUIResource(getPropertyFont("swing.plaf.metal.controlFont", new Font("Dialog", Font.BOLD, 12)));
            } catch (Exception e) {
                windowTitleFont = new FontUIResource("Dialog", Font.BOLD, 12);
            }
        }
        return windowTitleFont;
    }

    public FontUIResource getSubTextFont() {
        if (subTextFont == null) {
            try {
                // Sub text has its own small font property and a 10-point default.
                subTextFont = new FontUIResource(getPropertyFont("swing.plaf.metal.smallFont", new Font("Dialog", Font.PLAIN, 10)));
            } catch (Exception e) {
                subTextFont = new FontUIResource("Dialog", Font.PLAIN, 10);
            }
        }

        return subTextFont;
    }

    /**
     * The property read is wrapped in doPrivileged so it still succeeds when caller permissions
     * are restricted. Font.getFont returns the fallback when the property is unset.
     */
    private Font getPropertyFont(final String key, final Font fallbackFont) {

        return (Font) AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
                return Font.getFont(key, fallbackFont);
            }
        });
    }

}
