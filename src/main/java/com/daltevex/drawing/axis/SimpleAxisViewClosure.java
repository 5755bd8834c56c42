package com.daltevex.drawing.axis;

class SimpleAxisViewClosure implements AxisListener {
    SimpleAxisView view;

    @Override
    public void axisChanged(AxisEvent event) {
        view.repaint();
    }
}
