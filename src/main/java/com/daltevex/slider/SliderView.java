package com.daltevex.slider;

import java.awt.Component;
import java.awt.Rectangle;

public interface SliderView {
    RangeSliderModel getModel();

    Rectangle getLowerThumbBounds();

    Rectangle getUpperThumbBounds();

    /**
     * Retrieve the bounds of the bar.
     *
     * @return the bounds of the bar
     */
    Rectangle getRangeBounds();

    /**
     * Retrieve the orientation of this slider
     *
     * @return the orientation of this slider
     */
    int getOrientation();

    /**
     * Transform the specified view position to a slider value.
     *
     * @param position the view space position
     * @return the slider value at the given position
     */
    double toValue(int position);

    int getTrackLength();

    /**
     * Retrieve the corresponding component.
     *
     * @return the underlying component of this view
     */
    Component getComponent();

    /**
     * Retrieve the enabled status for this component.
     *
     * @return true if this view is enabled, false otherwise
     */
    boolean isEnabled();

}
