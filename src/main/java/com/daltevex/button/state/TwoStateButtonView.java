/*
 * Paints a small state button with a bevelled border drawn from the background colour and a filled
 * triangle marker. The triangle points left in every state before the last and right in the last.
 * Colours are read from a properties model under the given key, each with a default. The
 * constructor registers a listener that holds both this view and the properties model.
 */
package com.daltevex.button.state;

import com.daltevex.color.ColorModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

public class TwoStateButtonView extends StateButtonView {

    private StateButtonModel model;
    private String propertiesKey;
    private Color backgroundColor;
    private Color markerColor;

    public TwoStateButtonView(final StateButtonModel model, final String propertiesKey, final PropertiesModel propertiesModel) {
        this.model = model;
        this.propertiesKey = propertiesKey;
        // Colours must be loaded here because paint dereferences backgroundColor and markerColor.
        loadColors(propertiesModel);
        final TwoStateButtonViewPropertiesListener listener = new TwoStateButtonViewPropertiesListener();
        listener.propertiesModel = propertiesModel;
        listener.view = this;
        propertiesModel.addPropertiesListener(listener);
    }

    @Override
    public void paint(final Graphics g) {
        super.paint(g);
        final Graphics2D gd = (Graphics2D)g;

        // The current antialiasing hint is saved so it can be restored at the end, keeping
        // antialiasing from carrying over into later painting with the same Graphics.
        final Object renderingHint = gd.getRenderingHint( RenderingHints.KEY_ANTIALIASING );
        gd.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
        final Dimension size = getSize();

        // For a height of 15, y is 7, ytop is 2 and ybottom is 12; the marker sits 2 pixels inside
        // the border.
        final int y = (size.height - 1)/2;
        final int ytop = 2;
        final int ybottom = size.height-3;
        final int xleft = 2;
        final int xright = size.width-3;

        // Draw border
        g.setColor(backgroundColor.brighter());
        // A lighter top-left edge and a darker bottom-right edge make the button look raised.
        g.drawLine(0, 0, 0, size.height-1);
        g.drawLine(0, 0, size.width-2, 0);

        g.setColor(backgroundColor.darker());
        g.drawLine(size.width-1, 0, size.width-1, size.height-1);
        g.drawLine(1, size.height-1, size.width-1, size.height-1);

        // Draw marker
        g.setColor(markerColor);
        // With a stateCount of 2, state 0 draws a triangle whose apex is at the left and state 1
        // draws one whose apex is at the right.
        if (model.getState()<model.getStateCount()-1) {
            final Polygon p = new Polygon();
            p.addPoint(xleft, y);
            p.addPoint(xright, ytop);
            p.addPoint(xright, ybottom);
            g.fillPolygon(p);
        } else {
            final Polygon p = new Polygon();
            // The right-pointing triangle is inset one more pixel at its left, top and bottom.
            p.addPoint(xleft+1, ytop+1);
            p.addPoint(xleft+1, ybottom-1);
            p.addPoint(xright, y);
            g.fillPolygon(p);
        }

        gd.setRenderingHint( RenderingHints.KEY_ANTIALIASING, renderingHint);
    }

    /**
     * Looks up each colour by class and properties key, passing an RGB colour model as the
     * default. It also sets the component background so the inherited painting matches.
     */
    final void loadColors(final PropertiesModel propertiesModel) {
        backgroundColor = ((ColorModel)propertiesModel.getProperty(getClass(), propertiesKey,
                "backgroundColor", new RGBColorModel(150, 180, 220))).getColor();
        setBackground(backgroundColor);
        markerColor = ((ColorModel)propertiesModel.getProperty(getClass(), propertiesKey,
                "markerColor", new RGBColorModel(255, 255, 0))).getColor();
    }

}
