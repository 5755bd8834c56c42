package com.daltevex.application.survey.visualizer.v2.appearance;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

class SimplePaletteView$1 implements PropertiesListener
{

    final PropertiesModel model;

    final SimplePaletteView view;

    SimplePaletteView$1(SimplePaletteView outer, PropertiesModel propertiesModel)
    {
        view= outer;
        model = propertiesModel;
    }

    public void propertiesChanged(PropertiesEvent propertiesevent)
    {
        view.loadGhostedColor(model);
        view.repaint();
    }
}
