/*
 * Shows one button per palette entry in a horizontal proportional layout and turns a mouse press
 * on a button into a fireChange call on the palette for that index. Entries with a null color are
 * drawn in the ghosted color read from the preferences. Whenever the preferences report a change,
 * the view reloads that color and repaints.
 */
package com.daltevex.application.survey.visualizer.v2.appearance;

import com.daltevex.layoutmanager.HorizontalProportionalLayoutManager;
import com.daltevex.layoutmanager.RelativeProportionalConstraint;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.swing.icon.ColoredIcon;

import java.awt.Color;

import javax.swing.JButton;
import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A row of buttons, one per palette color; pressing a button fires a
 * change on the palette model. Missing colors are shown in the ghosted color.
 */
public class SimplePaletteView extends PaletteView {

    private PaletteModel paletteModel;
    private JButton[] buttons;
    private Color ghostedColor;

    public SimplePaletteView(PaletteModel paletteModel, PropertiesModel prefs) {
        this.paletteModel = paletteModel;
        buttons = new JButton[paletteModel.getSize()];
        // Must run before the buttons are built, because null palette entries take their icon
        // color from ghostedColor.
        loadGhostedColor(prefs);
        prefs.addPropertiesListener(new GhostedColorListener(this, prefs));
        setLayout(new HorizontalProportionalLayoutManager());
        for (int i = 0; i < paletteModel.getSize(); i++) {
            if (paletteModel.getColor(i) != null) {
                buttons[i] = new JButton(new ColoredIcon(paletteModel.getColor(i), Color.black, 16, 16));
            } else {
                buttons[i] = new JButton(new ColoredIcon(ghostedColor, Color.black, 16, 16));
            }
            add(buttons[i], new RelativeProportionalConstraint());
        }
        // Each listener captures its loop index, so the button at position i always reports index
        // i.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].addMouseListener(new PaletteButtonListener(this, paletteModel, i));
        }
        paletteModel.addListener(new PaletteChangeListener(this));
    }

    /**
     * Final so that subclasses cannot change what the constructor calls before the view is fully
     * built.
     */
    final void loadGhostedColor(PropertiesModel prefs) {
        ghostedColor = prefs.getColor("appearance.ghostedColor");
    }

    /**
     * These nested static listeners hold the view through an explicit field rather than an
     * implicit outer reference.
     */
    static class GhostedColorListener implements PropertiesListener
    {

        final PropertiesModel model;

        final SimplePaletteView view;

        GhostedColorListener(SimplePaletteView outer, PropertiesModel propertiesModel)
        {
            view= outer;
            model = propertiesModel;
        }

        public void propertiesChanged(PropertiesEvent event)
        {
            view.loadGhostedColor(model);
            view.repaint();
        }
    }

    static class PaletteButtonListener extends MouseAdapter
    {

        final PaletteModel paletteModel;

        final int index;

        final SimplePaletteView view;

        PaletteButtonListener(SimplePaletteView outer, PaletteModel palette, int i)
        {
            view=  outer;
            paletteModel = palette;
            index = i;
        }

        @Override
        public void mousePressed(MouseEvent event)
        {
            // Passes the listener itself, not the view, as the event source, and fires on press,
            // before any release or click.
            paletteModel.fireChange(this, index);
        }
    }

    static class PaletteChangeListener implements PaletteListener
    {

        final SimplePaletteView view;

        PaletteChangeListener(SimplePaletteView outer)
        {
            view = outer;
        }

        @Override
        public void paletteChanged(PaletteEvent e)
        {
        }
    }
}
