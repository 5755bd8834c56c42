/*
 * Edits a range slider model with horizontal mouse movement. A press picks the cursor that drags
 * will move, and each drag shifts that cursor by the x distance since the previous event,
 * converting between screen x and model values through the slider's axis.
 */
package com.daltevex.slider.range;

import com.daltevex.slider.RangeSliderModel;
import com.daltevex.util.swing.mouse.MMouseAdapter;

import java.awt.event.MouseEvent;

class MRangeSliderDragListener extends MMouseAdapter {

    //
    //  Mouse event handling
    //
    private MouseEvent lastEvent;
    private MRangeSlider.Cursor activeCursor;
    RangeSliderModel model;
    MRangeSlider slider;

    @Override
    public void mousePressed(MouseEvent e) {
        lastEvent = e;

        // The max thumb is tested first, so where the two thumbs overlap a press grabs the max
        // cursor.
        if (slider.maxThumbBounds().contains(e.getPoint())) {
            activeCursor = MRangeSlider.Cursor.Max;
        } else if (slider.minThumbBounds().contains(e.getPoint())) {
            activeCursor = MRangeSlider.Cursor.Min;
        } else {
            // A press off both thumbs collapses the range to the clicked value and gives the drag
            // to the max cursor, so dragging opens a range from that point.
            double world = slider.axis.screenToWorld(e.getX());
            activeCursor = MRangeSlider.Cursor.Max;
            model.setRange(this, world, world);
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (activeCursor != null) {
            int deltaX = e.getX() - lastEvent.getX();

            switch (activeCursor) {
                case Min:
                    // The thumb's screen x is recomputed from the model each time, and a min that
                    // would pass the max is ignored rather than clamped.
                    int newMinX = slider.axis.worldToScreen(model.getRangeMin()) + deltaX;
                    double worldMin = slider.axis.screenToWorld(newMinX);
                    if (worldMin <= model.getRangeMax()) {
                        model.setRange(this, worldMin, model.getRangeMax());
                    }
                    break;
                case Max:
                    int newMaxX = slider.axis.worldToScreen(model.getRangeMax()) + deltaX;
                    double worldMax = slider.axis.screenToWorld(newMaxX);
                    if (worldMax >= model.getRangeMin()) {
                        model.setRange(this, model.getRangeMin(), worldMax);
                    }
                    break;
                case Range:
                    int newMinX2 = slider.axis.worldToScreen(model.getRangeMin()) + deltaX;
                    double worldMin2 = slider.axis.screenToWorld(newMinX2);
                    int newMaxX2 = slider.axis.worldToScreen(model.getRangeMax()) + deltaX;
                    double worldMax2 = slider.axis.screenToWorld(newMaxX2);
                    // Both ends shift by the same delta, and the whole move is dropped if either
                    // end would leave the model's min to max bounds.
                    if (worldMin2 >= model.getMin() && worldMax2 <= model.getMax()) {
                        model.setRange(this, worldMin2, worldMax2);
                    }
                    break;
            }
            // lastEvent advances even after a rejected move, so the rejected pixels are not
            // replayed on the next drag.
            lastEvent = e;
        }
    }
}
