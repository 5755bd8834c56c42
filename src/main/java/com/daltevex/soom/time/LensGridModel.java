package com.daltevex.soom.time;

import com.daltevex.soom.lens.coordinate.CoordinateAxisModel;
import com.daltevex.soom.lens.zoom.BifocalLensZoom;
import com.daltevex.soom.lens.zoom.ZoomStrategy;

/**
 * Model of a microtime axis with a bifocal lens. The lens is implemented with a grid on each side of the lens and one inside it.
 */
public class LensGridModel {
    /**
     * Axis on the left side of the lens.
     */
    private GridModel leftGrid;

    /**
     * Axis inside the lens.
     */
    private GridModel focusGrid;

    /**
     * Axis on the right side of the lens.
     */
    private GridModel rightGrid;

    /**
     * Screen start of the lens.
     */
    private int lensStartIndex;

    /**
     * Screen end of the lens.
     */
    private int lensEndIndex;

    private CoordinateAxisModel axisModel;

    public LensGridModel(CoordinateAxisModel axisModel) {
        this.axisModel = axisModel;
        leftGrid = new GridModel(axisModel);
        focusGrid = new GridModel(axisModel);
        rightGrid = new GridModel(axisModel);
    }

    final void applyZoom(ZoomStrategy zoomStrategy) {
        if (zoomStrategy instanceof BifocalLensZoom) {
            BifocalLensZoom bifocalLens = (BifocalLensZoom) zoomStrategy;
            if (bifocalLens.isMagnified()) {
                double[] lensBounds = bifocalLens.getFocusRange();
                lensStartIndex = axisModel.unitToScreen(lensBounds[0]);
                lensEndIndex = axisModel.unitToScreen(lensBounds[1]);

                double leftEnd = bifocalLens.getPosition() - bifocalLens.getSize() / 2.0;
                double rightStart = bifocalLens.getPosition() + bifocalLens.getSize() / 2.0;

                long leftEndLong = (long) axisModel.normalizedToWorld(leftEnd);
                long rightStartLong = (long) axisModel.normalizedToWorld(rightStart);
                leftGrid.setRange((long) axisModel.getWorldMin(), leftEndLong);
                focusGrid.setRange(leftEndLong, rightStartLong);
                rightGrid.setRange(rightStartLong, (long) axisModel.getWorldMax());
            } else {
                lensStartIndex = -1;
                lensEndIndex = -1;
                focusGrid.setRange((long) axisModel.getWorldMin(), (long) axisModel.getWorldMax());
            }
        } else {
            focusGrid.setRange((long) axisModel.getWorldMin(), (long) axisModel.getWorldMax());
        }
    }

}
