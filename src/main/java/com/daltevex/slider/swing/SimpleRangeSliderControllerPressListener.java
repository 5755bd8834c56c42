/*
 * Handles mouse clicks, presses and releases on a range slider view. A double click resets the
 * model. A press requests focus, stores the press point in the shared controller and marks the
 * lower thumb, the upper thumb or the range as active for the drag listener. A press anywhere else
 * instead steps the whole range by the model's amount toward the click, clamped at the model
 * limit. A release clears the active thumb.
 */
package com.daltevex.slider.swing;

import com.daltevex.slider.RangeSliderModel;
import com.daltevex.slider.SliderView;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JSlider;

class SimpleRangeSliderControllerPressListener extends MouseAdapter {
    /**
     * Provides the enabled state, orientation, model, and the bounds used for hit testing and for
     * telling which side of the lower thumb a click fell on.
     */
    SliderView view;
    /**
     * Receives pressX, pressY and activeThumb, which the drag listener reads.
     */
    SimpleRangeSliderController controller;

    @Override
    public void mouseClicked(MouseEvent e) {
        // Only the second or a later click of a series resets the model, with this listener as the
        // event source.
        if (view.isEnabled() && e.getClickCount() > 1) {
            view.getModel().reset(this);
        }
    }


    @Override
    public void mousePressed(MouseEvent e) {
        if (view.isEnabled()) {
            view.getComponent().requestFocus();

            // get the position where the drag started
            controller.pressX = e.getX();
            // The drag listener measures its pixel offsets from this point.
            controller.pressY = e.getY();

            // get the thumb on which the click occured
            int mx = e.getX();
            int my = e.getY();
            // The lower thumb is tested first, so where its bounds overlap the upper thumb or the
            // range, the lower thumb is chosen.
            if (view.getLowerThumbBounds().contains(mx, my)) {
                // A lower thumb was pressed.
                controller.activeThumb = view.getLowerThumbBounds();
            } else if (view.getUpperThumbBounds().contains(mx, my)) {
                // An upper thumb was pressed.
                controller.activeThumb = view.getUpperThumbBounds();
            } else if (view.getRangeBounds().contains(mx, my)) {
                // The range was pressed.
                controller.activeThumb = view.getRangeBounds();
            } else {
                // Clicked outside the thumbs and the range: move the range by one amount towards the click
                RangeSliderModel model = view.getModel();
                int orientation = view.getOrientation();
                SliderView slider = view;
                // Only the lower thumb's position decides the step direction, and the upper
                // thumb's position plays no part.
                if (orientation == JSlider.VERTICAL) {
                    if (!model.isReversed()) {
                        // A click below the lower thumb's top edge lowers the range by one amount;
                        // any other click raises it.
                        if (my > view.getLowerThumbBounds().y) {
                            double min = model.getRangeMin() - model.getAmount();
                            double max = model.getRangeMax() - model.getAmount();
                            if (min < model.getMin()) {
                                // Example: range 10 to 30, amount 20, model minimum 0: stepping
                                // down gives minus 10 to 10, which is clamped to 0 to 20.
                                min = model.getMin();
                                max = model.getMin()+model.getAmount();
                            }
                            controller.updateRange(model, min, max);
                        } else {
                            double min = model.getRangeMin() + model.getAmount();
                            double max = model.getRangeMax() + model.getAmount();
                            if (max > model.getMax()) {
                                min = model.getMax()-model.getAmount();
                                max = model.getMax();
                            }
                            controller.updateRange(model, min, max);
                        }
                    } else {
                        // A reversed model steps the other way and clamps against getMin and
                        // getMax with the comparisons flipped.
                        if (my > view.getLowerThumbBounds().y) {
                            double min = model.getRangeMin() + model.getAmount();
                            double max = model.getRangeMax() + model.getAmount();
                            if (min > model.getMin()) {
                                min = model.getMin();
                                max = model.getMin()-model.getAmount();
                            }
                            controller.updateRange(model, min, max);
                        } else {
                            double min = model.getRangeMin() - model.getAmount();
                            double max = model.getRangeMax() - model.getAmount();
                            if (max < model.getMax()) {
                                min = model.getMax()+model.getAmount();
                                max = model.getMax();
                            }
                            controller.updateRange(model, min, max);
                        }
                    }
                } else {
                    if (!model.isReversed()) {
                        // Horizontally, a click left of the lower thumb's left edge lowers the
                        // range, and any other click raises it.
                        if (mx < view.getLowerThumbBounds().x) {
                            double min = model.getRangeMin() - model.getAmount();
                            double max = model.getRangeMax() - model.getAmount();
                            if (min < model.getMin()) {
                                min = model.getMin();
                                max = model.getMin()+model.getAmount();
                            }
                            controller.updateRange(model, min, max);
                        } else {
                            double min = model.getRangeMin() + model.getAmount();
                            double max = model.getRangeMax() + model.getAmount();
                            if (max > model.getMax()) {
                                min = model.getMax()-model.getAmount();
                                max = model.getMax();
                            }
                            controller.updateRange(model, min, max);
                        }
                    } else {
                        if (mx < view.getLowerThumbBounds().x) {
                            double min = model.getRangeMin() + model.getAmount();
                            double max = model.getRangeMax() + model.getAmount();
                            if (min > model.getMin()) {
                                min = model.getMin();
                                max = model.getMin()-model.getAmount();
                            }
                            controller.updateRange(model, min, max);
                        } else {
                            double min = model.getRangeMin() - model.getAmount();
                            double max = model.getRangeMax() - model.getAmount();
                            if (max < model.getMax()) {
                                min = model.getMax()+model.getAmount();
                                max = model.getMax();
                            }
                            controller.updateRange(model, min, max);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void mouseReleased(MouseEvent e) {
        // With activeThumb cleared, later drags are ignored until the next press on a thumb or the
        // range.
        controller.activeThumb = null;
    }
}
