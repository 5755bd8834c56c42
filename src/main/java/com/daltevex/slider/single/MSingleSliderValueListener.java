/*
 * On each value change, resets the axis to the model's lower and upper bounds, then repaints the
 * slider.
 */
package com.daltevex.slider.single;

class MSingleSliderValueListener implements SingleSliderListener {
    SingleSliderModel model;
    MSingleSlider slider;

    @Override
    public void valueChanged(SingleSliderEvent event) {
        slider.axis.setWorldBounds(model.getLowerBound(), model.getUpperBound());
        slider.repaint();
    }
}
