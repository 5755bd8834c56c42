/*
 * Variant of Swing's Ocean theme with the same dark primary and secondary palette, a blue window
 * background and the same control highlight. Construction swaps in custom tree icons when the gifs
 * are found and picks Tahoma, then Arial, then Helvetica for text fonts. Each font getter returns
 * the chosen font, or Ocean's own font when none was set.
 */
package com.daltevex.util.swing.plaf;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.OceanTheme;

public class DaltevexDarkOceanMetalTheme
        extends OceanTheme {

    /**
     * Returned by getWindowBackground in place of Ocean's window colour.
     */
    private final ColorUIResource windowBackground = new ColorUIResource(119, 158, 209);

    private final ColorUIResource primary1Color = new ColorUIResource(32, 32, 42);
    private final ColorUIResource primary2Color = new ColorUIResource(160, 160, 190);
    private final ColorUIResource primary3Color = new ColorUIResource(200, 200, 234);

    private final ColorUIResource secondary1Color = new ColorUIResource(115, 128, 144);
    private final ColorUIResource secondary2Color = new ColorUIResource(135, 155, 175);
    private final ColorUIResource secondary3Color = new ColorUIResource(165, 183, 207);

    private final ColorUIResource shadeColor = new ColorUIResource(51, 51, 102);
    private final ColorUIResource blackColor = new ColorUIResource(0, 0, 0);
    private final ColorUIResource whiteColor = new ColorUIResource(255, 255, 255);
    private final ColorUIResource controlHighlightColor = new ColorUIResource(215, 235, 235);

    /**
     * These fonts stay null unless a preferred family is installed; null means "use the Ocean
     * default".
     */
    private FontUIResource controlTextFont;
    private FontUIResource systemTextFont;
    private FontUIResource userTextFont;
    private FontUIResource menuTextFont;
    private FontUIResource windowTitleFont;
    private FontUIResource subTextFont;

    @Override
    public ColorUIResource getWindowBackground() {
        return windowBackground;
    }

    @Override
    public ColorUIResource getControlHighlight() {
        return controlHighlightColor;
    }

    public String getName() {
        return "Daltevex";
    }

    protected ColorUIResource getPrimary1() {
        return primary1Color;
    }

    protected ColorUIResource getPrimary2() {
        return primary2Color;
    }

    protected ColorUIResource getPrimary3() {
        return primary3Color;
    }

    protected ColorUIResource getSecondary1() {
        return secondary1Color;
    }

    protected ColorUIResource getSecondary2() {
        return secondary2Color;
    }

    protected ColorUIResource getSecondary3() {
        return secondary3Color;
    }

    @Override
    public FontUIResource getControlTextFont() {
        // Each font getter falls back to OceanTheme per font, so a family branch that sets only
        // some fields still mixes correctly.
        return controlTextFont != null ? controlTextFont : super.getControlTextFont();
    }

    @Override
    public FontUIResource getSystemTextFont() {
        return systemTextFont != null ? systemTextFont : super.getSystemTextFont();
    }

    @Override
    public FontUIResource getUserTextFont() {
        return userTextFont != null ? userTextFont : super.getUserTextFont();
    }

    @Override
    public FontUIResource getMenuTextFont() {
        return menuTextFont != null ? menuTextFont : super.getMenuTextFont();
    }

    @Override
    public FontUIResource getWindowTitleFont() {
        return windowTitleFont != null ? windowTitleFont : super.getWindowTitleFont();
    }

    @Override
    public FontUIResource getSubTextFont() {
        return subTextFont != null ? subTextFont : super.getSubTextFont();
    }

    public DaltevexDarkOceanMetalTheme() {
        URL collapsedUrl = getClass().getResource("collapsed.gif");
        URL expandedUrl = getClass().getResource("expanded.gif");
        // Each icon is installed only when its resource exists, so a missing gif keeps the current
        // UIManager icon.
        if (collapsedUrl != null) {
            UIManager.put("Tree.collapsedIcon", new ImageIcon(collapsedUrl));
        }

        if (expandedUrl != null) {
            UIManager.put("Tree.expandedIcon", new ImageIcon(expandedUrl));
        }

        GraphicsEnvironment localGraphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        String availableFontFamilyNames[] = localGraphicsEnvironment.getAvailableFontFamilyNames();
        // The available family names go into a set so the family checks are cheap lookups.
        Set availableFontFamilies = new HashSet(Arrays.asList(availableFontFamilyNames));

        // Tahoma is tried first. This branch does not set subTextFont, so with Tahoma present
        // getSubTextFont returns Ocean's sub-text font.
        if (availableFontFamilies.contains("Tahoma")) {
            menuTextFont = new FontUIResource("Tahoma", Font.BOLD, 12);
            controlTextFont = new FontUIResource("Tahoma", Font.BOLD, 11);
            systemTextFont = new FontUIResource("Tahoma", Font.PLAIN, 11);
            userTextFont = new FontUIResource("Tahoma", Font.PLAIN, 12);
            windowTitleFont = new FontUIResource("Tahoma", Font.BOLD, 12);
        } else if (availableFontFamilies.contains("Arial")) {
            menuTextFont = new FontUIResource("Arial", Font.BOLD, 12);
            controlTextFont = new FontUIResource("Arial", Font.BOLD, 11);
            systemTextFont = new FontUIResource("Arial", Font.PLAIN, 11);
            userTextFont = new FontUIResource("Arial", Font.PLAIN, 12);
            subTextFont = new FontUIResource("Arial", Font.PLAIN, 9);
            windowTitleFont = new FontUIResource("Arial", Font.BOLD, 12);
        } else if (availableFontFamilies.contains("Helvetica")) {
            menuTextFont = new FontUIResource("Helvetica", Font.BOLD, 12);
            controlTextFont = new FontUIResource("Helvetica", Font.BOLD, 11);
            systemTextFont = new FontUIResource("Helvetica", Font.PLAIN, 11);
            userTextFont = new FontUIResource("Helvetica", Font.PLAIN, 12);
            subTextFont = new FontUIResource("Helvetica", Font.PLAIN, 9);
            windowTitleFont = new FontUIResource("Helvetica", Font.BOLD, 12);
        }
    }

}
