/*
 * Repaints a SimpleAxisView on every axis change, whatever the event.
 */
package com.daltevex.drawing.axis;

class SimpleAxisViewRepaintListener implements AxisListener {
    SimpleAxisView view;

    @Override
    public void axisChanged(AxisEvent event) {
        view.repaint();
    }
}
