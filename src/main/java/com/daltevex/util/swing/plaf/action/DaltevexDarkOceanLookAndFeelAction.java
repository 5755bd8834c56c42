/*
 * Switches the application to Metal with a dark ocean theme, after writing a batch of colour,
 * inset, font and painter overrides into UIManager. The overrides go in before setLookAndFeel, and
 * UIManager.put stores them in the developer defaults layer, which outranks the look and feel's
 * own defaults and stays in place when the look and feel changes. Every component in the iterable
 * passed to the constructor is then refreshed with updateComponentTreeUI. Any exception along the
 * way is printed and skips the steps that follow it.
 */
package com.daltevex.util.swing.plaf.action;

import com.daltevex.util.swing.plaf.DaltevexDarkOceanMetalTheme;
import com.daltevex.util.swing.plaf.DaltevexLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.OceanTheme;

import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.plaf.PainterUIResource;

/**
 * Provides a more glossy looking ocean theme:
 * - a change to the default scrollbar widths
 * - more highlight colors that better compliment the overall theme
 */
public class DaltevexDarkOceanLookAndFeelAction extends LookAndFeelAction {


    /**
     * Creates and returns a new LookAndFeelAction
     */
    public DaltevexDarkOceanLookAndFeelAction(Iterable component) {
        super("daltevex-dark-ocean", "Examplesoft Ocean");
        setComponentsIterable(component);
        putValue(Action.SHORT_DESCRIPTION, "Examplesoft Ocean Look and Feel");
    }


    /**
     * Sets the look and feel for the application
     *
     * @param ae The event
     */
    public void actionPerformed(ActionEvent ae) {
        // The shared configureLookAndFeel(true, true) setup runs only while isSelected2() is
        // false; otherwise the method goes straight to the overrides.
        if (!isSelected2()) {
            DaltevexLookAndFeel.configureLookAndFeel(true, true);
        }
        try {
            javax.swing.UIManager.put("ScrollBar.width", new Integer(13));
            Color scrollbarColor = new Color(66, 106, 178);
            javax.swing.UIManager.put("ScrollBar.thumb", scrollbarColor);
            // Worked numbers: brighter() divides each channel by 0.7 and darker() multiplies by
            // 0.7, so the thumb colour (66, 106, 178) gives a highlight of (94, 151, 254) and a
            // shadow of (46, 74, 124).
            javax.swing.UIManager.put("ScrollBar.thumbHighlight", scrollbarColor.brighter());
            javax.swing.UIManager.put("ScrollBar.thumbShadow", scrollbarColor.darker());

            // Trees and tables get the same light blue body, black text and red selection with
            // white text, so the two widgets match.
            javax.swing.UIManager.put("Tree.textBackground", new Color(119, 158, 209));
            javax.swing.UIManager.put("Tree.foreground", new Color(0, 0, 0));
            javax.swing.UIManager.put("Tree.selectionForeground", new Color(255, 255, 255));
            javax.swing.UIManager.put("Tree.selectionBackground", new Color(194, 91, 91));

            // Table options
            javax.swing.UIManager.put("Table.background", new Color(119, 158, 209));
            javax.swing.UIManager.put("Table.foreground", new Color(0, 0, 0));
            javax.swing.UIManager.put("Table.selectionForeground", new Color(255, 255, 255));
            javax.swing.UIManager.put("Table.selectionBackground", new Color(194, 91, 91));
            javax.swing.UIManager.put("Table.gridColor", new Color(165, 183, 207));
            javax.swing.UIManager.put("TableHeader.background", new Color(0, 128, 178));
            javax.swing.UIManager.put("TableHeader.foreground", new Color(255, 255, 255));

            // The theme is built here, ahead of setCurrentTheme, because the tabbed-pane colours
            // and the panel font below are read straight from it.
            OceanTheme newTheme = new DaltevexDarkOceanMetalTheme();

            javax.swing.UIManager.put("TabbedPane.contentBorderInsets", new Insets(0, 0, 0, 0));
            javax.swing.UIManager.put("TabbedPane.selected", newTheme.getControlHighlight());
            javax.swing.UIManager.put("TabbedPane.unselectedBackground", newTheme.getControl());

            javax.swing.UIManager.put("ToolBar.borderColor", new Color(135, 150, 172));
            javax.swing.UIManager.put("ToolBar.background", new Color(194, 205, 225));

            // Title painter for SwingX titled panels, wrapped in PainterUIResource so it is marked
            // as a UI resource; the gradient runs from y 0 to y 1 in the painter's coordinates.
            javax.swing.UIManager.put("JXTitledPanel.titlePainter", new PainterUIResource(new MattePainter(new GradientPaint(0, 0, new Color(106, 177, 205), 0, 1, new Color(65, 139, 177)))));

            javax.swing.UIManager.put("JYDocking.titlebar.background", new Color(194, 205, 225));
            javax.swing.UIManager.put("JYDocking.titlebar.active.background", new Color(194, 205, 225));
            javax.swing.UIManager.put("JYDocking.titlebar.active.foreground", new Color(255, 255, 255));
            javax.swing.UIManager.put("JYDocking.titlebar.foreground", new Color(255, 255, 255));
            javax.swing.UIManager.put("JYDocking.titlebar.insets", new Insets(3, 4, 3, 4));
            javax.swing.UIManager.put("Panel.font", newTheme.getControlTextFont());
            javax.swing.UIManager.put("JYDocking.titlebar.font.style", "BOLD");

            // If the docking painter class can't be loaded, the NoClassDefFoundError is swallowed,
            // and the theme is still installed without that entry.
            try {
                javax.swing.UIManager.put("Synthetica.DockingPainter", new de.javasoft.swing.plaf.basic.BasicDockingPainter() {
                });
            } catch (NoClassDefFoundError e) {
            }
            // The theme must be current before a new MetalLookAndFeel is installed, since Metal
            // builds its colours and fonts from the current theme.
            javax.swing.plaf.metal.MetalLookAndFeel.setCurrentTheme(newTheme);
            UIManager.setLookAndFeel(new MetalLookAndFeel());

            // With null components nothing is refreshed; an element that isn't a Component fails
            // the cast and ends in the catch below.
            if (components != null) {
                for (java.awt.Component c : (Iterable<Component>) components) {
                    javax.swing.SwingUtilities.updateComponentTreeUI(c);
                }
            }
        } catch (Exception e) {
            System.out.println("Couldn't load Examplesoft Ocean L&F " + e);
            e.printStackTrace();
        }
    }

    /**
     * Reports the action as available without checking for any class.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

}
