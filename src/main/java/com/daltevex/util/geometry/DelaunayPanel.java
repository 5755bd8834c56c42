/*
 * Swing component that draws the triangulation's layer-0 points and the segments stored on them,
 * scaled so each axis's min-to-max range fills the panel. A mouse press is mapped back into data
 * coordinates, the nearest point is found, and its index is stored so the next repaint draws that
 * point's segments in red over the black ones. The same painting serves printing, for the first
 * page only.
 */
package com.daltevex.util.geometry;

import com.daltevex.data.matrix.stat.MinMaxMatrixModel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Random;

import javax.swing.JComponent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class DelaunayPanel extends JComponent implements Printable {
    /**
     * Index into layer 0 of the highlighted point; -1 means none.
     */
    private int selectedIndex = -1;

    public DelaunayPanel(final MinMaxMatrixModel matrixModel, Delaunay delaunay) {
        this.matrixModel = matrixModel;
        this.delaunay = delaunay;

        addMouseListener(new NearestPointSelector(this, matrixModel, delaunay));
    }

    final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Dimension dimension = getSize();
        Graphics2D graphics2D = (Graphics2D)graphics;

        AffineTransform affineTransform = new AffineTransform();
        // Scale is applied before translate, so a point maps to (x - min) * size / range; with
        // width 800, min 5 and range 10, x = 5 lands at 0 and x = 15 at 800. Y is not flipped, so
        // larger values appear lower.
        affineTransform.scale(dimension.width/matrixModel.getRange(0), dimension.height/matrixModel.getRange(1));
        affineTransform.translate(-matrixModel.getMin(0), -matrixModel.getMin(1));
        graphics2D.transform(affineTransform);

        graphics2D.setColor(Color.red);
        graphics2D.setStroke(new BasicStroke(0.0001f));

        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2D.setColor(Color.black);
        // Stroke width is measured in data units after the transform.
        graphics2D.setStroke(new BasicStroke(0.0001f));
        for (int i=0; i<delaunay.layers.layerSize(0); i++) {
            PointModel point = (PointModel) delaunay.layers.getShape(0, i);
            for (int j=0; j<point.segmentCount(); j++) {
                drawSegment(graphics2D, point.getSegment(j));
            }
        }
        // Drawn after the black pass so the red segments lie on top.
        if (selectedIndex != -1) {
            graphics2D.setColor(Color.red);
            PointModel pointModel = (PointModel) delaunay.layers.getShape(0, selectedIndex);
            for (int i=0; i<pointModel.segmentCount(); i++) {
                drawSegment(graphics2D, pointModel.getSegment(i));
            }
        }
        graphics2D.setStroke(new BasicStroke(1));
        graphics2D.setColor(Color.blue);
        for (int i=0; i<delaunay.layers.layerSize(0); i++) {
            PointModel point = (PointModel) delaunay.layers.getShape(0, i);
            // Each point is a filled disc 0.1 data units across, centred by offsetting 0.05.
            graphics2D.fill(new Ellipse2D.Double(point.xCoord-0.05, point.yCoord-0.05, 0.1, 0.1));
        }
    }

    @Override
    public int print(Graphics graphics, PageFormat pageFormat, int page) {
        // Only page 0 exists; it is painted with the panel's current size and the page's graphics
        // as given.
        if (page != 0) {
            return NO_SUCH_PAGE;
        } else {
            paintComponent(graphics);
            return PAGE_EXISTS;
        }
    }

    private void drawSegment(Graphics2D graphics2D, SegmentModel segmentModel) {
        graphics2D.draw(new Line2D.Double(segmentModel.a.xCoord, segmentModel.a.yCoord, segmentModel.b.xCoord, segmentModel.b.yCoord));
    }

    Random random = new Random();
    private Delaunay delaunay;
    private MinMaxMatrixModel matrixModel;

    static class NearestPointSelector extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent mouseEvent) {
            double d = Double.MAX_VALUE;
            int index = -1;
            // Inverse of the paint transform: with width 800, range 10 and min 5, a press at x =
            // 400 gives 400 * 10 / 800 + 5 = 10.
            double x = mouseEvent.getX()*matrixModel.getRange(0)/panel.getSize().width + matrixModel.getMin(0);
            double y = mouseEvent.getY()*matrixModel.getRange(1)/panel.getSize().height + matrixModel.getMin(1);
            PointModel pointModel = new PointModel(x, y);
            System.err.println(pointModel);
            for (int j=0; j<delaunay.layers.layerSize(0); j++) {
                final double d1 = pointModel.distanceSquared((PointModel) delaunay.layers.getShape(0, j));
                // With <= the last of equally near points wins; with no points index stays -1 and
                // the highlight is cleared.
                if (d1 <= d) {
                    d = d1;
                    index = j;
                }
            }

            panel.setSelectedIndex(index);
        }

        NearestPointSelector(DelaunayPanel panel, MinMaxMatrixModel matrixModel, Delaunay delaunay)
        {
            super();
            this.panel = panel;
            this.matrixModel = matrixModel;
            this.delaunay = delaunay;
        }

        final MinMaxMatrixModel matrixModel;
        final Delaunay delaunay;
        final DelaunayPanel panel;
    }
}
