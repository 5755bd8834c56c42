/*
 * Starts mouse interaction with the slider. On press it stores the mouse position in the shared
 * controller and records which area was hit, testing the lower thumb, then the upper thumb, then
 * the range, so the drag listener knows what to move. A press outside all three pages the behavior
 * instead, and a release clears the recorded area.
 */
package com.daltevex.slider;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SwingSliderControllerPressListener extends MouseAdapter {
    SliderView view;
    SliderBehavior behavior;
    SwingSliderController controller;

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
        controller.lastX = e.getX();
        controller.lastY = e.getY();

        int mouseX = e.getX();
        int mouseY = e.getY();

        if (view.getLowerThumbBounds().contains(mouseX, mouseY)) {
            controller.pressedArea = view.getLowerThumbBounds();

        } else if (view.getUpperThumbBounds().contains(mouseX, mouseY)) {
            controller.pressedArea = view.getUpperThumbBounds();
        } else if (view.getRangeBounds().contains(mouseX, mouseY)) {
            controller.pressedArea = view.getRangeBounds();
        } else {
            // orientation 1 is vertical
            if (view.getOrientation() == 1) {
                // Vertically, a press below the lower thumb's top (a larger y) pages backward and
                // any other press pages forward; horizontally, a press left of the lower thumb
                // pages backward.
                if (mouseY > view.getLowerThumbBounds().y) {
                    behavior.pageBackward();
                } else {
                    behavior.pageForward();
                }
            } else {
                if (mouseX < view.getLowerThumbBounds().x) {
                    behavior.pageBackward();
                } else {
                    behavior.pageForward();
                }
            }
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        controller.pressedArea = null;
    }
}
