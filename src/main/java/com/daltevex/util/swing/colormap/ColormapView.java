package com.daltevex.util.swing.colormap;

import com.daltevex.colormap.ColorMap;

import java.text.Format;

import javax.swing.JComponent;

/**
 * Colour bar of a {@link ColorMap}, with its minimum and maximum as labels; painted by {@link BasicColormapUI}.
 */
public class ColormapView extends JComponent {

    private ColorMap colorMap;
    private double minimum;
    private double maximum;
    private Format format;
    private boolean labelVisible = true;
    private boolean barVisible = true;

    public ColormapView() {
        updateUI();
    }

    @Override
    public void updateUI() {
        setUI(new BasicColormapUI());
    }

    @Override
    public String getUIClassID() {
        return "ColormapUI";
    }

    /**
     * @param min the value at the left end, or <code>null</code> for the start of the map's interval
     * @param max the value at the right end, or <code>null</code> for the end of the map's interval
     */
    public void setColorMap(ColorMap colorMap, Number min, Number max, Format format) {
        this.colorMap = colorMap;
        this.minimum = min != null ? min.doubleValue() : colorMap.getInterval().getStart();
        this.maximum = max != null ? max.doubleValue() : colorMap.getInterval().getEnd();
        this.format = format;
        revalidate();
        repaint();
    }

    public ColorMap getColorMap() {
        return colorMap;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public Format getFormat() {
        return format;
    }

    public boolean isLabelVisible() {
        return labelVisible;
    }

    public boolean isBarVisible() {
        return barVisible;
    }
}
