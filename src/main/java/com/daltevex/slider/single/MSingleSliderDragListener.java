/*
 * Drives a single slider model with vertical mouse movement: a press on the thumb starts a drag, a
 * press elsewhere first jumps the value to the clicked y, and each drag moves the value by the y
 * distance since the last event.
 */
package com.daltevex.slider.single;

import com.daltevex.util.swing.mouse.MMouseAdapter;

import java.awt.event.MouseEvent;

class MSingleSliderDragListener extends MMouseAdapter {
    private MouseEvent lastEvent;

    SingleSliderModel model;
    MSingleSlider slider;
    private boolean dragging;

    @Override
    public void mouseReleased(MouseEvent e) {
        lastEvent = null;
        dragging = false;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        lastEvent = e;
        dragging = slider.thumbBounds().contains(e.getPoint());
        if (!dragging) {
            final double value = slider.axis.screenToWorld(e.getY());
            model.setValue(value);
            dragging = true;
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (dragging) {
            int deltaY = e.getY() - lastEvent.getY();
            // The thumb's screen y is recomputed from the model, so each step starts from the
            // model's value, not from the raw mouse position.
            int newY = slider.axis.worldToScreen(model.getValue()) + deltaY;
            double value = slider.axis.screenToWorld(newY);
            model.setValue(value);
            lastEvent = e;
        }
    }
}
