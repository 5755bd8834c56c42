package com.daltevex.application.survey.visualizer.v2.appearance;

import com.daltevex.layoutmanager.HorizontalProportionalLayoutManager;
import com.daltevex.layoutmanager.RelativeProportionalConstraint;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.swing.icon.ColoredIcon;

import java.awt.Color;

import javax.swing.JButton;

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
        loadGhostedColor(prefs);
        prefs.addPropertiesListener(new SimplePaletteView$1(this, prefs));
        setLayout(new HorizontalProportionalLayoutManager());
        for (int i = 0; i < paletteModel.getSize(); i++) {
            if (paletteModel.getColor(i) != null) {
                buttons[i] = new JButton(new ColoredIcon(paletteModel.getColor(i), Color.black, 16, 16));
            } else {
                buttons[i] = new JButton(new ColoredIcon(ghostedColor, Color.black, 16, 16));
            }
            add(buttons[i], new RelativeProportionalConstraint());
        }
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].addMouseListener(new SimplePaletteView$2(this, paletteModel, i));
        }
        paletteModel.addListener(new SimplePaletteView$3(this));
    }

    final void loadGhostedColor(PropertiesModel prefs) {
        ghostedColor = prefs.getColor("appearance.ghostedColor");
    }
}
