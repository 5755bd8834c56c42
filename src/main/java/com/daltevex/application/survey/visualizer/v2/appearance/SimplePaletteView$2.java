package com.daltevex.application.survey.visualizer.v2.appearance;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SimplePaletteView$2 extends MouseAdapter
{

    final PaletteModel paletteModel;

    final int index;

    final SimplePaletteView view;

    SimplePaletteView$2(SimplePaletteView outer, PaletteModel palette, int i)
    {
        view=  outer;
        paletteModel = palette;
        index = i;
    }

    @Override
    public void mousePressed(MouseEvent mouseevent)
    {
        paletteModel.fireChange(this, index);
    }
}
