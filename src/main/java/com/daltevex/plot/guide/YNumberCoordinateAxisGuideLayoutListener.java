/*
 * On every coordinate axis change, repaints and invalidates its guide and, when the guide has a
 * plot panel, asks that panel to update its layout.
 */
package com.daltevex.plot.guide;

import com.daltevex.soom.lens.coordinate.CoordinateAxisEvent;
import com.daltevex.soom.lens.coordinate.CoordinateAxisListener;

/**
 * Listener that repaints and invalidates the guide when the coordinate axis changes.
 */
class YNumberCoordinateAxisGuideLayoutListener implements CoordinateAxisListener {
    YNumberCoordinateAxisGuide guide;

    YNumberCoordinateAxisGuideLayoutListener(YNumberCoordinateAxisGuide guide) {
        this.guide = guide;
    }

    @Override
    public void coordinateAxisChanged(CoordinateAxisEvent e) {
        guide.repaint();
        guide.invalidate();
        // A null plotPanel skips only the layout update.
        if (guide.plotPanel != null) {
            guide.plotPanel.updateLayout();
        }
    }
}
