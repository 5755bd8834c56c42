package com.daltevex.util.geometry;

import com.daltevex.data.matrix.stat.MinMaxMatrixModel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DelaunayPanel$1 extends MouseAdapter {

    @Override
    public void mousePressed(MouseEvent mouseEvent) {
        double d = Double.MAX_VALUE;
        int index = -1;
        double x = mouseEvent.getX()*matrixModel.getRange(0)/panel.getSize().width + matrixModel.getMin(0);
        double y = mouseEvent.getY()*matrixModel.getRange(1)/panel.getSize().height + matrixModel.getMin(1);
        PointModel pointModel = new PointModel(x, y);
        System.err.println(pointModel);
        for (int j=0; j<delaunay.layers.layerSize(0); j++) {
            final double d1 = pointModel.distanceSquared((PointModel) delaunay.layers.getShape(0, j));
            if (d1 <= d) {
                d = d1;
                index = j;
            }
        }

        panel.setSelectedIndex(index);
    }

    DelaunayPanel$1(DelaunayPanel delaunaypanel, MinMaxMatrixModel minmaxmatrixmodel, Delaunay delaunay)
    {
        super();
        this.panel = delaunaypanel;
        this.matrixModel = minmaxmatrixmodel;
        this.delaunay = delaunay;
    }

    final MinMaxMatrixModel matrixModel;
    final Delaunay delaunay;
    final DelaunayPanel panel;
}
