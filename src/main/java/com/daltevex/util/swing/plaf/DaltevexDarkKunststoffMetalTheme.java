/*
 * Metal theme with a dark primary palette that also supplies the gradient colours of the
 * Kunststoff GradientTheme interface. Construction replaces the tree expand and collapse icons in
 * UIManager. It also picks Arial, else Helvetica, for all six text fonts. If neither family is
 * installed the font fields stay null, and each font getter then builds its font on first call
 * from a Metal system property, falling back to Dialog. Metal derives the control and selection
 * colours of the look and feel from the six primary and secondary getters.
 */
package com.daltevex.util.swing.plaf;

import com.incors.plaf.ColorUIResource2;
import com.incors.plaf.kunststoff.GradientTheme;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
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

public class DaltevexDarkKunststoffMetalTheme
        extends MetalTheme
        implements GradientTheme {

    /**
     * Among the colour fields, only those returned by a getter affect the painted look.
     */
    private final ColorUIResource navyColor = new ColorUIResource(0, 0, 127);

    private final ColorUIResource primary1Color =       new ColorUIResource(32, 32, 42);
    private final ColorUIResource primary2Color =       new ColorUIResource(160, 160, 190);
    private final ColorUIResource primary3Color =       new ColorUIResource(200, 200, 234);

    private final ColorUIResource secondary1Color =     new ColorUIResource(115, 128, 144);
    private final ColorUIResource secondary2Color =     new ColorUIResource(135, 155, 175);
    private final ColorUIResource secondary3Color =     new ColorUIResource(165, 183, 207);

    private final ColorUIResource shadeColor =          new ColorUIResource(51, 51, 102);
    private final ColorUIResource blackColor =          new ColorUIResource(0, 0, 0);
    private final ColorUIResource whiteColor =          new ColorUIResource(255, 255, 255);
    private final ColorUIResource controlHighlightColor = new ColorUIResource(215, 235, 235);

    /**
     * These four-argument ColorUIResource2 values feed the gradient getters at the end of the
     * class.
     */
    private final ColorUIResource componentReflectionColor = new ColorUIResource2(245, 245, 255, 96);
    private final ColorUIResource componentShadowColor = new ColorUIResource2(0, 0, 10, 48);
    private final ColorUIResource textComponentReflectionColor = new ColorUIResource2(0, 0, 10, 32);
    /**
     * Held as null and returned as is by getTextComponentGradientColorShadow.
     */
    private final ColorUIResource textComponentShadowColor = null;
    /**
     * Plain int handed unchanged to the Kunststoff code through getBackgroundGradientShadow.
     */
    private final int backgroundShadow = 32;

    /**
     * Null until the constructor finds a known family or the matching getter first runs; after
     * that each getter returns the cached instance.
     */
    private FontUIResource controlTextFont;
    private FontUIResource systemTextFont;
    private FontUIResource userTextFont;
    private FontUIResource menuTextFont;
    private FontUIResource windowTitleFont;
    private FontUIResource subTextFont;

    @Override
    public ColorUIResource getControlHighlight() {
        return controlHighlightColor;
    }

    public String getName() {
        return "Daltevex";
    }

    /**
     * Primary colours run from dark (1) to light (3) and drive Metal's focus, selection and title
     * shades.
     */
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

    public DaltevexDarkKunststoffMetalTheme() {
        // The looked-up URLs are passed to ImageIcon unchecked, so both gif resources must exist
        // beside this class.
        ImageIcon collIcon = new ImageIcon(getClass().getResource("collapsed.gif"));
        UIManager.put("Tree.expandedIcon", new ImageIcon(getClass().getResource("expanded.gif")));
        UIManager.put("Tree.collapsedIcon", collIcon);

        GraphicsEnvironment localGraphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        String availableFontFamilyNames[] = localGraphicsEnvironment.getAvailableFontFamilyNames();
        // Copied into a set so the two family checks below are hash lookups.
        Set availableFontFamilies = new HashSet(Arrays.asList(availableFontFamilyNames));

        // Arial wins when both families exist. Menus and window titles get bold 12, controls bold
        // 11, system and user text plain 11 and sub text plain 9.
        if (availableFontFamilies.contains("Arial")) {
            menuTextFont = new FontUIResource("Arial", Font.BOLD, 12);
            controlTextFont = new FontUIResource("Arial", Font.BOLD, 11);
            systemTextFont = new FontUIResource("Arial", Font.PLAIN, 11);
            userTextFont = new FontUIResource("Arial", Font.PLAIN, 11);
            subTextFont = new FontUIResource("Arial", Font.PLAIN, 9);
            windowTitleFont = new FontUIResource("Arial", Font.BOLD, 12);
        } else if (availableFontFamilies.contains("Helvetica")) {
            menuTextFont = new FontUIResource("Helvetica", Font.BOLD, 12);
            controlTextFont = new FontUIResource("Helvetica", Font.BOLD, 11);
            systemTextFont = new FontUIResource("Helvetica", Font.PLAIN, 11);
            userTextFont = new FontUIResource("Helvetica", Font.PLAIN, 11);
            subTextFont = new FontUIResource("Helvetica", Font.PLAIN, 9);
            windowTitleFont = new FontUIResource("Helvetica", Font.BOLD, 12);
        }
    }

    /**
     * Font.getFont treats the key as a system property name and decodes its value as a font,
     * returning defaultFont when the property is absent. The read runs inside doPrivileged so it
     * is allowed under a security manager that grants this code property access.
     */
    private Font loadFont(String key, final Font defaultFont) {
        final String fontName = key;

        return (Font) AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
                return Font.getFont(fontName, defaultFont);
            }
        });
    }

    /**
     * Lazily built when the constructor found neither font family. Any exception, such as a denied
     * property read, falls back to a fixed Dialog bold 12 font, so the result is never null.
     */
    public FontUIResource getControlTextFont() {
        if (controlTextFont == null) {
            try {
                controlTextFont = new FontUIResource(loadFont(
                        "swing.plaf.metal.controlFont", new Font("Dialog", Font.BOLD, 12)));
            } catch (Exception ex) {
                controlTextFont = new FontUIResource("Dialog", Font.BOLD, 12);
            }
        }

        return controlTextFont;
    }

    public FontUIResource getSystemTextFont() {
        if (systemTextFont == null) {
            try {
                systemTextFont = new FontUIResource(loadFont(
                        "swing.plaf.metal.systemFont", new Font("Dialog", Font.PLAIN, 12)));
            } catch (Exception ex) {
                systemTextFont = new FontUIResource("Dialog", Font.PLAIN, 12);
            }
        }

        return systemTextFont;
    }

    public FontUIResource getUserTextFont() {
        if (userTextFont == null) {
            try {
                userTextFont = new FontUIResource(loadFont(
                        "swing.plaf.metal.userFont", new Font("Dialog", Font.PLAIN, 12)));
            } catch (Exception ex) {
                userTextFont = new FontUIResource("Dialog", Font.PLAIN, 12);
            }
        }

        return userTextFont;
    }

    /**
     * Reads the same controlFont property as getControlTextFont, so without Arial or Helvetica
     * menus and controls share one font.
     */
    public FontUIResource getMenuTextFont() {
        if (menuTextFont == null) {
            try {
                menuTextFont = new FontUIResource(loadFont(
                        "swing.plaf.metal.controlFont", new Font("Dialog", Font.BOLD, 12)));
            } catch (Exception ex) {
                menuTextFont = new FontUIResource("Dialog", Font.BOLD, 12);
            }
        }

        return menuTextFont;
    }

    /**
     * Also keyed on controlFont, giving window titles the control font when no preferred family
     * was found.
     */
    public FontUIResource getWindowTitleFont() {
        if (windowTitleFont == null) {
            try {
                windowTitleFont = new FontUIResource(loadFont(
                        "swing.plaf.metal.controlFont", new Font("Dialog", Font.BOLD, 12)));
            } catch (Exception ex) {
                windowTitleFont = new FontUIResource("Dialog", Font.BOLD, 12);
            }
        }

        return windowTitleFont;
    }

    /**
     * Uses the smallFont property and a smaller Dialog plain 10 default, both below the size of
     * the other fallbacks.
     */
    public FontUIResource getSubTextFont() {
        if (subTextFont == null) {
            try {
                subTextFont = new FontUIResource(loadFont(
                        "swing.plaf.metal.smallFont", new Font("Dialog", Font.PLAIN, 10)));
            } catch (Exception ex) {
                subTextFont = new FontUIResource("Dialog", Font.PLAIN, 10);
            }
        }

        return subTextFont;
    }

    /**
     * The remaining getters implement GradientTheme and return the fixed field values, including
     * null for the text shadow.
     */
    public ColorUIResource getComponentGradientColorReflection() {
        return componentReflectionColor;
    }

    public ColorUIResource getComponentGradientColorShadow() {
        return componentShadowColor;
    }

    public ColorUIResource getTextComponentGradientColorReflection() {
        return textComponentReflectionColor;
    }

    public ColorUIResource getTextComponentGradientColorShadow() {
        return textComponentShadowColor;
    }

    public int getBackgroundGradientShadow() {
        return backgroundShadow;
    }

}
