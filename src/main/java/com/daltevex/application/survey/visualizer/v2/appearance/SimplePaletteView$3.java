package com.daltevex.application.survey.visualizer.v2.appearance;

class SimplePaletteView$3 implements PaletteListener
{

    final SimplePaletteView view;

    SimplePaletteView$3(SimplePaletteView outer)
    {
        view = outer;
    }

    @Override
    public void paletteChanged(PaletteEvent e)
    {
    }
}
