/*
 * Turns mouse drags into slider moves, choosing by the area the press listener stored in the
 * shared controller: the whole range, the lower thumb or the upper thumb. Each drag takes the
 * pixel delta along the slider axis since the last stored mouse position, stores the new position,
 * shifts copies of the thumb rectangles by that delta and converts their pixels to values through
 * the view. Each value is offset by the model minimum before the behavior applies it.
 */
package com.daltevex.slider;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class SwingSliderControllerDragListener extends MouseMotionAdapter {
    SliderView view;
    SliderBehavior behavior;
    RangeSliderModel model;
    SwingSliderController controller;

    // orientation 1 is vertical
    @Override
    public void mouseDragged(MouseEvent e) {
        // The areas are compared with ==, so a match needs the view to return the same Rectangle
        // object that mousePressed stored.
        if (controller.pressedArea == view.getRangeBounds()) {
            // Orientation 1 uses y, otherwise x; e.g. a last x of 100 and a current x of 112 give
            // a delta of 12.
            int delta = (view.getOrientation() == 1) ? e.getY() - controller.lastY : e.getX() - controller.lastX;
            controller.lastX = e.getX();
            controller.lastY = e.getY();

            // The rectangles are cloned so that translating them leaves the view's own thumb
            // bounds untouched.
            Rectangle upperBounds = (Rectangle) view.getUpperThumbBounds().clone();
            Rectangle lowerBounds = (Rectangle) view.getLowerThumbBounds().clone();

            if (view.getOrientation() == 1) {
                lowerBounds.translate(0, delta);
                upperBounds.translate(0, delta);
            } else {
                lowerBounds.translate(delta, 0);
                upperBounds.translate(delta, 0);
            }

            if (view.getOrientation() == 1) {
                behavior.moveRange(model.getMin() + view.toValue(lowerBounds.y - upperBounds.height), model.getMin() + view.toValue(upperBounds.y));
            } else {
                // Horizontally the start comes from the lower thumb's x and the end from the upper
                // thumb's x minus the lower thumb's width; e.g. x 20 and 80 with width 10 give
                // toValue(20) and toValue(70).
                behavior.moveRange(model.getMin() + view.toValue(lowerBounds.x), model.getMin() + view.toValue(upperBounds.x - lowerBounds.width));
            }
        } else if (controller.pressedArea == view.getLowerThumbBounds()) {
            int delta = (view.getOrientation() == 1) ? e.getY() - controller.lastY : e.getX() - controller.lastX;
            controller.lastX = e.getX();
            controller.lastY = e.getY();

            Rectangle upperBounds = (Rectangle) view.getUpperThumbBounds().clone();
            Rectangle lowerBounds = (Rectangle) view.getLowerThumbBounds().clone();

            if (view.getOrientation() == 1) {
                lowerBounds.translate(0, delta);
            } else {
                lowerBounds.translate(delta, 0);
            }

            if (view.getOrientation() == 1) {
                // Only the lower rectangle moves; the unshifted upper thumb's height still offsets
                // the vertical value, as in the range case.
                behavior.moveLowerThumb(model.getMin() + view.toValue(lowerBounds.y - upperBounds.height));
            } else {
                behavior.moveLowerThumb(model.getMin() + view.toValue(lowerBounds.x));
            }
        } else if (controller.pressedArea == view.getUpperThumbBounds()) {
            int delta = (view.getOrientation() == 1) ? e.getY() - controller.lastY : e.getX() - controller.lastX;
            controller.lastX = e.getX();
            controller.lastY = e.getY();

            Rectangle upperBounds = (Rectangle) view.getUpperThumbBounds().clone();
            Rectangle lowerBounds = (Rectangle) view.getLowerThumbBounds().clone();

            if (view.getOrientation() == 1) {
                upperBounds.translate(0, delta);
            } else {
                upperBounds.translate(delta, 0);
            }

            if (view.getOrientation() == 1) {
                behavior.moveUpperThumb(model.getMin() + view.toValue(upperBounds.y));
            } else {
                // The lower thumb's width is still subtracted here, so the upper thumb maps to the
                // same value as when the whole range is dragged.
                behavior.moveUpperThumb(model.getMin() + view.toValue(upperBounds.x - lowerBounds.width));
            }
        }
    }

}
