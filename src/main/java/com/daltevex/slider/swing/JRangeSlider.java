package com.daltevex.slider.swing;

import com.daltevex.helper.LookAndFeelHelper;
import com.daltevex.slider.RangeSliderModel;
import com.daltevex.slider.SliderView;
import com.daltevex.slider.plaf.RangeSliderUI;
import com.daltevex.slider.plaf.aqua.AquaRangeSliderUI;
import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;
import com.daltevex.slider.plaf.metal.MetalRangeSliderUI;
import com.daltevex.slider.plaf.synth.SynthRangeSliderUI;
import com.daltevex.slider.plaf.windows.WindowsRangeSliderUI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * A range slider is designed for selection a range of values between a minimum and a maximum number.
 * <p/>
 * A range slider has a track and two thumbs indicating the range.
 * <p/>
 * JRangeSlider uses a <code>RangeSliderModel</code> to handle the minimum, maximum, and the current lower and upper
 * value.
 */
public class JRangeSlider extends JComponent implements SliderView {
    protected Rectangle highlightBounds;
    protected Rectangle trackBounds;
    private int orientation;
    protected RangeSliderModel model;
    protected Rectangle lowerThumbBounds;
    protected Rectangle upperThumbBounds;
    protected Rectangle gapBounds;
    private HistogramRangeSliderRenderer histogramRenderer;
    private boolean clampDisabled;

    @Override
    public void addNotify() {
        super.addNotify();
        layoutThumbs();
    }

    /**
     * Sets the L&F object that renders this component.
     *
     * @param ui The new SliderUI L&F object
     * @see javax.swing.JComponent#setUI
     */
    public void setRangeSliderUI(RangeSliderUI ui) {
        super.setUI(ui);
    }

    /**
     * Notification from the UIManager that the L&F has changed. Replaces the current UI object with the latest version
     * from the UIManager.
     *
     * @see javax.swing.JComponent#updateUI
     */
    @Override
    public void updateUI() {
        if (UIManager.get(getUIClassID()) != null) {
            setRangeSliderUI((RangeSliderUI) UIManager.getUI(this));
        } else {
            if (LookAndFeelHelper.isSynthLookAndFeel()) {
                setRangeSliderUI(new SynthRangeSliderUI());
            } else if (LookAndFeelHelper.isMetalLookAndFeel()) {
                setRangeSliderUI(new MetalRangeSliderUI());
            } else if (LookAndFeelHelper.isWindowsLookAndFeel()) {
                setRangeSliderUI(new WindowsRangeSliderUI());
            } else if (LookAndFeelHelper.isAquaLookAndFeel()) {
                setRangeSliderUI(new AquaRangeSliderUI());
            } else {
                setRangeSliderUI(new BasicRangeSliderUI());
            }
        }
    }

    /**
     * Returns the name of the L&F class that renders this component.
     *
     * @return the string "MRangeSliderUI"
     * @see javax.swing.JComponent#getUIClassID
     * @see javax.swing.UIManager#getUI
     */
    @Override
    public String getUIClassID() {
        return "MRangeSliderUI";
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    public Rectangle getTrackBounds() {
        return trackBounds;
    }

    /**
     * Returns the bounds of the range.
     */
    @Override
    public Rectangle getRangeBounds() {
        return highlightBounds;
    }

    /**
     * Returns the bounds of the lower thumb.
     */
    @Override
    public Rectangle getLowerThumbBounds() {
        return lowerThumbBounds;
    }

    /**
     * Returns the bounds of the upper thumb.
     */
    @Override
    public Rectangle getUpperThumbBounds() {
        return upperThumbBounds;
    }

    /**
     * Returns the data model that handles the slider's minimum and maximum value, and its current lower and upper
     * values.
     *
     * @return the model
     */
    @Override
    public RangeSliderModel getModel() {
        return model;
    }

    @Override
    public Dimension getMinimumSize() {
        if (UIManager.get("ScrollBar.width") != null) {
            int scroll_width = (Integer) UIManager.get("ScrollBar.width");
            if (getOrientation() == 1) {
                return new Dimension(scroll_width, scroll_width * 3 + 10);
            } else {
                return new Dimension(scroll_width * 3 + 10, scroll_width);
            }
        } else {
            if (getOrientation() == 1) {
                return new Dimension(16, 48);
            } else {
                return new Dimension(48, 16);
            }
        }
    }

    @Override
    public Dimension getPreferredSize() {
        return getMinimumSize();
    }

    /**
     * Positions the thumbs, the track, the gap and the range from the model values.
     */
    public void layoutThumbs() {
        int upperThumbPos;
        int lowerThumbPos;
        int thumbMinor;
        int thumbMajor;
        int thumbPos;
        if (getOrientation() == 1) {
            Dimension dimension = getSize();
            int w = dimension.width;
            int h = dimension.height;

            thumbPos = 0;
            thumbMajor = w - 0;
            thumbMinor = thumbMajor;

            upperThumbPos = valueToPixel(getUpperDisplayValue());
            if (model.getMax() != model.getMin()) {
                lowerThumbPos = thumbMinor + valueToPixel(getLowerDisplayValue());
            } else {
                lowerThumbPos = thumbMinor + getTrackLength();
            }

            upperThumbBounds.setBounds(0, upperThumbPos, thumbMajor, thumbMinor);
            lowerThumbBounds.setBounds(0, lowerThumbPos, thumbMajor, thumbMinor);
        } else {
            Dimension dimension = getSize();
            int w = dimension.width;
            int h = dimension.height;

            thumbPos = 0;
            thumbMajor = h - 0;
            thumbMinor = thumbMajor;

            lowerThumbPos = valueToPixel(getLowerDisplayValue());
            if (model.getMax() != model.getMin()) {
                upperThumbPos = thumbMinor + valueToPixel(getUpperDisplayValue());
            } else {
                upperThumbPos = thumbMinor + getTrackLength();
            }

            upperThumbBounds.setBounds(upperThumbPos, 0, thumbMinor, thumbMajor);
            lowerThumbBounds.setBounds(lowerThumbPos, 0, thumbMinor, thumbMajor);
        }


        if (getOrientation() == 1) {
            Dimension dimension = getSize();
            trackBounds.setBounds(0, lowerThumbBounds.height,
                    dimension.width, dimension.height - lowerThumbBounds.height - upperThumbBounds.height);

            gapBounds.setBounds(0, upperThumbBounds.y + upperThumbBounds.height,
                    dimension.width, lowerThumbBounds.y - (upperThumbBounds.y + upperThumbBounds.height));

            int min = Math.min(upperThumbBounds.y + upperThumbBounds.height, lowerThumbBounds.y);
            int max = Math.max(upperThumbBounds.y + upperThumbBounds.height, lowerThumbBounds.y);
            highlightBounds.setBounds(0, min, dimension.width, max - min);
        } else {
            Dimension dimension = getSize();
            trackBounds.setBounds(lowerThumbBounds.width, 0, dimension.width - lowerThumbBounds.width - upperThumbBounds.width,
                    dimension.height);

            gapBounds.setBounds(lowerThumbBounds.x + lowerThumbBounds.width, 0,
                    upperThumbBounds.x - (lowerThumbBounds.x + lowerThumbBounds.width), dimension.height);

            int min = Math.min(lowerThumbBounds.x + lowerThumbBounds.width, upperThumbBounds.x);
            int max = Math.max(lowerThumbBounds.x + lowerThumbBounds.width, upperThumbBounds.x);
            highlightBounds.setBounds(min, 0, max - min, dimension.height);
        }
    }

    private double getUpperDisplayValue() {
        if (!clampDisabled && (!model.isReversed() && model.getRangeMax() > model.getMax() || model.isReversed() && model.getRangeMax() < model.getMax())) {
            return model.getMax();
        }
        return model.getRangeMax();
    }

    private double getLowerDisplayValue() {
        if (!clampDisabled && (!model.isReversed() && model.getRangeMin() < model.getMin() || model.isReversed() && model.getRangeMin() > model.getMin())) {
            return model.getMin();
        }
        return model.getRangeMin();
    }

    /**
     * Converts slider value to pixel location. This location is with respect to bottom or left, depending upon
     * orientation.
     *
     * @param modelValue value
     * @return the position of a thumb that represents the given model value, measured in pixels and with respect to the
     *         bottom or left
     */
    public int valueToPixel(final double modelValue) {
        if (getOrientation() == 1) {
            double youDividend = getHeight() - 2 * getWidth();
            double youDivisor = model.getMax() - model.getMin();
            return (int) Math.round(youDividend * (youDivisor - (modelValue - model.getMin())) / youDivisor);
        } else {
            double youDividend = getWidth() - 2 * getHeight();
            double youDivisor = model.getMax() - model.getMin();
            return (int) Math.round(youDividend * (modelValue - model.getMin()) / youDivisor);
        }
    }

    /**
     * Converts a pixel location to the corresponding data value. This pixel is with respect to bottom or left, depending
     * on orientation.
     */
    @Override
    public double toValue(final int pixel) {
        double value;
        if (getOrientation() == 1) {
            Dimension size = getSize();
            int w = size.width;
            int h = size.height;
            double length = h - 2 * w;

            value = (model.getMax() - model.getMin()) * (length - pixel) / length;
        } else {
            Dimension size = getSize();
            int w = size.width;
            int h = size.height;

            double length = w - 2 * h;
            value = (model.getMax() - model.getMin()) * pixel / length;
        }
        return value;
    }

    /**
     * @return the track length in pixels
     */
    @Override
    public int getTrackLength() {
        Dimension size = getSize();
        int w = size.width;
        int h = size.height;

        if (getOrientation() == 1) {
            return h - 2 * w;
        } else {
            return w - 2 * h;
        }
    }

    /**
     * Returns the component.
     */
    @Override
    public Component getComponent() {
        return this;
    }

    public Rectangle getLowerThumb() {
        return lowerThumbBounds;
    }

    public Rectangle getUpperThumb() {
        return upperThumbBounds;
    }

    public HistogramRangeSliderRenderer getHistogramRenderer() {
        return histogramRenderer;
    }

    public boolean isThumbPaintingEnabled() {
        return true;
    }

    public boolean isTrackPaintingEnabled() {
        return true;
    }

    public boolean isSelectionEnabled() {
        return true;
    }
}
