/*
 * Defines a plain Metal theme with lavender primaries, neutral grey secondaries and
 * Helvetica-based fonts. The constructor only installs tree expand and collapse icons into
 * UIManager, so every font field starts null. Each getter builds its font on first call from a
 * Metal system property, with a Helvetica default, and caches it. Metal reads the colours through
 * the protected getPrimary and getSecondary methods.
 */
package com.daltevex.util.swing.plaf;

import java.awt.Font;
import java.security.AccessController;
import java.security.PrivilegedAction;

import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.MetalTheme;

public class DaltevexMetalTheme extends MetalTheme {

    private final ColorUIResource navyColor = new ColorUIResource(0, 0, 127);
    private final ColorUIResource darkBlueColor = new ColorUIResource(51, 51, 102);
    /**
     * The primaries rise by 51 per channel from 1 to 3, for example 102 to 153 to 204 for red and
     * green. Blue stays 51 higher in each step.
     */
    private final ColorUIResource primary1Color = new ColorUIResource(102, 102, 153);
    private final ColorUIResource primary2Color = new ColorUIResource(153, 153, 204);
    private final ColorUIResource primary3Color = new ColorUIResource(204, 204, 255);
    private final ColorUIResource blackColor = new ColorUIResource(0, 0, 0);
    /**
     * The secondaries use the same 51 steps as the primaries, but as pure greys: 102, 153 and 204.
     */
    private final ColorUIResource secondary1Color = new ColorUIResource(102, 102, 102);
    private final ColorUIResource secondary2Color = new ColorUIResource(153, 153, 153);
    private final ColorUIResource secondary3Color = new ColorUIResource(204, 204, 204);
    private final ColorUIResource whiteColor = new ColorUIResource(255, 255, 255);
    private FontUIResource controlTextFont;
    private FontUIResource menuTextFont;
    private FontUIResource windowTitleFont;
    private FontUIResource systemTextFont;
    private FontUIResource userTextFont;
    private FontUIResource subTextFont;

    public String getName() {
        return "Daltevex";
    }

    public DaltevexMetalTheme() {
        // The images resolve relative to this class's package. The icons go into UIManager
        // globally, so they also affect trees that do not use this theme.
        final ImageIcon icon = new ImageIcon(getClass().getResource("collapsed.gif"));
        UIManager.put("Tree.expandedIcon", new ImageIcon(getClass().getResource("expanded.gif")));
        UIManager.put("Tree.collapsedIcon", icon);
    }

    protected ColorUIResource getPrimary1() {
        return this.primary1Color;
    }

    protected ColorUIResource getPrimary2() {
        return this.primary2Color;
    }

    protected ColorUIResource getPrimary3() {
        return this.primary3Color;
    }

    protected ColorUIResource getSecondary1() {
        return this.secondary1Color;
    }

    protected ColorUIResource getSecondary2() {
        return this.secondary2Color;
    }

    protected ColorUIResource getSecondary3() {
        return this.secondary3Color;
    }

    /**
     * Nothing else assigns the font fields, so the first call to each getter always builds and
     * caches its font.
     */
    public FontUIResource getControlTextFont() {
        if (controlTextFont == null) {
            try {
                // With the property unset, the control font is Helvetica plain 11. If reading the
                // property throws, the catch branch below uses Helvetica bold 12 instead, so the
                // result depends on which path ran.
                controlTextFont = new FontUIResource(getPropertyFont("swing.plaf.metal.controlFont", new Font("Helvetica", Font.PLAIN, 11)));
            } catch (Exception e) {
                controlTextFont = new FontUIResource("Helvetica", Font.BOLD, 12);
            }
        }
        return controlTextFont;
    }

    public FontUIResource getSystemTextFont() {
        if (systemTextFont == null) {
            try {
                systemTextFont = new FontUIResource(getPropertyFont("swing.plaf.metal.systemFont", new Font("Helvetica", Font.PLAIN, 11)));
            } catch (Exception e) {
                // The exception path gives 12-point text, while the unset-property path gives
                // 11-point text.
                systemTextFont = new FontUIResource("Helvetica", Font.PLAIN, 12);
            }
        }
        return systemTextFont;
    }

    public FontUIResource getUserTextFont() {
        if (userTextFont == null) {
            try {
                userTextFont = new FontUIResource(getPropertyFont("swing.plaf.metal.userFont", new Font("Helvetica", Font.PLAIN, 11)));
            } catch (Exception e) {
                userTextFont = new FontUIResource("Helvetica", Font.PLAIN, 12);
            }
        }
        return userTextFont;
    }

    public FontUIResource getMenuTextFont() {
        if (menuTextFont == null) {
            try {
                // Menu text reads the control font property, but its default is bold 11 rather
                // than plain 11.
                menuTextFont = new FontUIResource(getPropertyFont("swing.plaf.metal.controlFont", new Font("Helvetica", Font.BOLD, 11)));
            } catch (Exception e) {
                menuTextFont = new FontUIResource("Helvetica", Font.BOLD, 12);
            }
        }
        return menuTextFont;
    }

    public FontUIResource getWindowTitleFont() {
        if (windowTitleFont == null) {
            try {
                // The window title shares the menu's property and its bold 11 default, so the two
                // match unless an exception occurs.
                windowTitleFont = new FontUIResource(getPropertyFont("swing.plaf.metal.controlFont", new Font("Helvetica", Font.BOLD, 11)));
            } catch (Exception e) {
                windowTitleFont = new FontUIResource("Helvetica", Font.BOLD, 12);
            }
        }
        return windowTitleFont;
    }

    public FontUIResource getSubTextFont() {
        if (subTextFont == null) {
            try {
                // The small font property defaults to plain 9, and the exception path gives 10
                // points.
                subTextFont = new FontUIResource(getPropertyFont("swing.plaf.metal.smallFont", new Font("Helvetica", Font.PLAIN, 9)));
            } catch (Exception e) {
                subTextFont = new FontUIResource("Helvetica", Font.PLAIN, 10);
            }
        }

        return subTextFont;
    }

    /**
     * doPrivileged lets the system property be read even when callers lack permission.
     * Font.getFont decodes the value, or returns the fallback when the property is unset.
     */
    private Font getPropertyFont(final String key, final Font fallbackFont) {

        return (Font) AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
                return Font.getFont(key, fallbackFont);
            }
        });
    }

}
