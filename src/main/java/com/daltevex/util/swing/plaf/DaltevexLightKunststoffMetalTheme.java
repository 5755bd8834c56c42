/*
 * Defines a Metal theme that also supplies Kunststoff gradient colours, so one instance answers
 * both the Metal colour and font lookups and the GradientTheme lookups. Constructing it has global
 * side effects: it installs tree expand and collapse icons and list, tree and table selection
 * backgrounds into UIManager. It then picks Arial fonts, or Helvetica fonts if Arial is missing.
 * Any font the constructor leaves null is built on the first call to its getter, from a Metal
 * system property or a Dialog default, and cached in its field after that.
 */
package com.daltevex.util.swing.plaf;

import com.incors.plaf.ColorUIResource2;
import com.incors.plaf.kunststoff.GradientTheme;

import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.MetalTheme;

public class DaltevexLightKunststoffMetalTheme extends MetalTheme implements GradientTheme {

    private final ColorUIResource navyColor = new ColorUIResource(0, 0, 127);
    /**
     * The primary shades run from darkest (1) to lightest (3). Metal reads them only through
     * getPrimary1 to getPrimary3, so changing a value here recolours every component that uses
     * that slot.
     */
    private final ColorUIResource primary1Color = new ColorUIResource(32, 32, 42);
    private final ColorUIResource primary2Color = new ColorUIResource(160, 160, 190);
    private final ColorUIResource primary3Color = new ColorUIResource(200, 200, 234);
    /**
     * The secondary shades are greys whose blue component is 10 higher than red and green, for
     * example 130, 130, 140. Like the primaries, they go from dark to light.
     */
    private final ColorUIResource secondary1Color = new ColorUIResource(130, 130, 140);
    private final ColorUIResource secondary2Color = new ColorUIResource(180, 180, 190);
    private final ColorUIResource secondary3Color = new ColorUIResource(224, 224, 234);
    private FontUIResource menuTextFont;
    private FontUIResource windowTitleFont;
    /**
     * These gradient colours are built with the four-value ColorUIResource2 constructor.
     * Kunststoff reads them through the GradientTheme getters further down.
     */
    private final ColorUIResource componentGradientColorReflection = new ColorUIResource2(245, 245, 255, 96);
    private final ColorUIResource componentGradientColorShadow = new ColorUIResource2(0, 0, 10, 48);
    private final ColorUIResource textComponentGradientColorReflection = new ColorUIResource2(0, 0, 10, 32);
    /**
     * This field is always null, so getTextComponentGradientColorShadow returns null to its
     * callers.
     */
    private final ColorUIResource textComponentGradientColorShadow = null;
    private final ColorUIResource darkAccentColor = new ColorUIResource(51, 51, 102);
    private final ColorUIResource blackColor = new ColorUIResource(0, 0, 0);
    private final ColorUIResource whiteColor = new ColorUIResource(255, 255, 255);
    private FontUIResource controlTextFont;
    private FontUIResource systemTextFont;
    private FontUIResource userTextFont;
    private FontUIResource subTextFont;

    public String getName() {
        return "Daltevex";
    }

    public DaltevexLightKunststoffMetalTheme() {
        // getResource resolves these names relative to this class's package, and returns null if
        // an image is absent.
        URL collapsedResource = getClass().getResource("collapsed.gif");
        URL expandedResource = getClass().getResource("expanded.gif");
        // Both images must be found before either icon is replaced, so the tree never ends up with
        // one custom icon and one default icon.
        if (collapsedResource != null && expandedResource != null) {
            final ImageIcon icon = new ImageIcon(collapsedResource);
            UIManager.put("Tree.expandedIcon", new ImageIcon(expandedResource));
            UIManager.put("Tree.collapsedIcon", icon);
        }

        // These are UIManager-wide defaults rather than theme values. Every construction of the
        // theme writes them again, and all three selection backgrounds get the same colour.
        UIManager.put("List.selectionBackground", new Color(255, 220, 220));
        UIManager.put("Tree.selectionBackground", new Color(255, 220, 220));
        UIManager.put("Table.selectionBackground", new Color(255, 220, 220));

        // Use a preferred font family if it is installed

        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        String[] fontNames = ge.getAvailableFontFamilyNames();
        // The family names go into a set only so the checks below are quick membership tests.
        Set fonts = new HashSet(Arrays.asList(fontNames));

        // Arial wins if both families are installed. If neither is installed, all six fields stay
        // null and each getter builds its font lazily.
        if (fonts.contains("Arial")) {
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
     * This lazy getter returns the cached font when the constructor or an earlier call has already
     * set it. Otherwise it builds the font once and stores it.
     */
    public FontUIResource getControlTextFont() {
        if (controlTextFont == null) {
            try {
                // Font.getFont decodes the system property when it is set, for example
                // "Tahoma-BOLD-13". When the property is unset, it returns the bold 12-point
                // Dialog fallback.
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
                // Menu text reuses the control font property, so one property setting changes
                // both.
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
                // The window title also reads the control font property, so control, menu and
                // title text match when they are built from it.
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
                // Sub text reads the separate small font property and defaults to 10 points,
                // smaller than the 12-point defaults above.
                subTextFont = new FontUIResource(getPropertyFont("swing.plaf.metal.smallFont", new Font("Dialog", Font.PLAIN, 10)));
            } catch (Exception e) {
                subTextFont = new FontUIResource("Dialog", Font.PLAIN, 10);
            }
        }

        return subTextFont;
    }

    /**
     * Reading the property runs inside doPrivileged, so the system property can still be read when
     * the calling code lacks property permission under a security manager.
     */
    private Font getPropertyFont(final String key, final Font fallbackFont) {

        return (Font) AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
                return Font.getFont(key, fallbackFont);
            }
        });
    }

    public ColorUIResource getComponentGradientColorReflection() {
        return componentGradientColorReflection;
    }

    public ColorUIResource getComponentGradientColorShadow() {
        return componentGradientColorShadow;
    }

    public ColorUIResource getTextComponentGradientColorReflection() {
        return textComponentGradientColorReflection;
    }

    public ColorUIResource getTextComponentGradientColorShadow() {
        return textComponentGradientColorShadow;
    }

    public int getBackgroundGradientShadow() {
        return 32;
    }

}
