/*
 * Reloads a VerticalAxisRenderer's trapezoid colour from the properties model on any change, then
 * repaints the axis view so the new colour shows.
 */
package com.daltevex.drawing.axis;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

class VerticalAxisRendererPropertiesListener implements PropertiesListener {
    PropertiesModel properties;
    AxisView axisView;
    VerticalAxisRenderer renderer;


    public void propertiesChanged(PropertiesEvent event) {
        // The event is not inspected, so any property change triggers a reload.
        VerticalAxisRenderer.loadTrapezoidColor(renderer, properties);
        axisView.repaint();
    }
}
