/*
 * Command-line pipeline that loads a data table, triangulates the points formed by its first two
 * columns, hands the segments found by a traversal to the points they join, and then builds one
 * VoronoiPointModel per row. Those cells are saved as a new first column ahead of the original
 * columns, and the triangulation is then shown in a printable window. Rows lacking a value in
 * column 0 or 1 are skipped at each stage.
 */
package com.daltevex.util.geometry;

import com.daltevex.data.ColumnMajorDataModel;
import com.daltevex.data.DataHelper;
import com.daltevex.data.DataModel;
import com.daltevex.data.column.SimpleColumnModel;
import com.daltevex.data.matrix.MatrixModel;
import com.daltevex.data.matrix.SimpleMatrixModel;
import com.daltevex.data.matrix.stat.MinMaxMatrixModel;
import com.daltevex.layoutmanager.RelativeProportionalConstraint;
import com.daltevex.layoutmanager.VerticalProportionalLayoutManager;
import com.daltevex.util.swing.print.PrintComponentAction;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class ConvertToVoronoi {

    public static void main(String[] args) {
        DataModel dataModel = DataHelper.load("d:/java/data/com/example/application/fund/scope/client/spring.txt");
        System.err.println(dataModel.getRowCount());
        MatrixModel matrixModel = new SimpleMatrixModel(dataModel);
        MinMaxMatrixModel minMaxMatrixModel = new MinMaxMatrixModel(matrixModel);

        long time = System.currentTimeMillis();
        final ExtendedDelaunay delaunay = new ExtendedDelaunay();
        // Only rows with both coordinates become points; each is appended to layer 0 of the
        // triangulation in row order.
        for (int i=0; i<matrixModel.getRowCount(); i++) {
            if (matrixModel.hasValue(i, 0) && matrixModel.hasValue(i, 1)) {
                PointModel pointModel = new PointModel(matrixModel.getValue(i, 0), matrixModel.getValue(i, 1));
                delaunay.addPoint(pointModel);
            }
        }
        // Must run before the cell-building loop, which reads the segment lists this traversal
        // fills.
        delaunay.currentTriangle.traverse(new SegmentCollector());
        // Elapsed milliseconds divided by 1000.0, so 2350 ms prints as 2.35.
        System.err.println("Voronoi: " + ((System.currentTimeMillis() - time) / 1000.0));

        // Sized to all rows; rows without both coordinates keep null, which keeps the column
        // aligned with the data rows.
        VoronoiPointModel[] voronoiPointModels = new VoronoiPointModel[matrixModel.getRowCount()];
        for (int i=0; i<matrixModel.getRowCount(); i++) {
            if (matrixModel.hasValue(i, 0) && matrixModel.hasValue(i, 1)) {
                PointModel pointModel = new PointModel(matrixModel.getValue(i, 0), matrixModel.getValue(i, 1));
                double d = Double.MAX_VALUE;
                int index = -1;
                PointModel pointModel2 = null;
                // A fresh PointModel carries no segments, so the triangulation's own point object
                // is found by the smallest squared distance, normally 0 for the row's point; with
                // <= a later equal point wins a tie.
                for (int j=0; j<delaunay.layers.layerSize(0); j++) {
                    final double d1 = pointModel.distanceSquared((PointModel)delaunay.layers.getShape(0, j));
                    if (d1 <= d) {
                        d = d1;
                        index = j;
                        pointModel2 = (PointModel) delaunay.layers.getShape(0, j);
                    }
                }
                VoronoiPointModel voronoiPointModelCandidate = new VoronoiPointModel(pointModel2);
                for (int j=0; j<pointModel2.segmentCount(); j++) {
                    voronoiPointModelCandidate.addSegment(pointModel2.getSegment(j));
                }
                voronoiPointModelCandidate.sortVertices();
                voronoiPointModels[i] = voronoiPointModelCandidate;
            }
        }

        // The cell column goes first, followed by every original column in order.
        SimpleColumnModel voronoiPointModelColumnModel = new SimpleColumnModel("Voronoi", VoronoiPointModel.class, voronoiPointModels);
        ColumnMajorDataModel columnMajorDataModel = new ColumnMajorDataModel();
        columnMajorDataModel.addColumn(voronoiPointModelColumnModel);
        for (int i=0; i<dataModel.getColumnCount(); i++) {
            columnMajorDataModel.addColumn(dataModel.getColumnModel(i));
        }
        DataHelper.save(columnMajorDataModel, "voronoi.txt");

        final JFrame f = new JFrame("Test");
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        JMenuBar jMenuBar = new JMenuBar();
        JMenu jMenu = new JMenu("File", true);
        jMenu.add(new PrintComponentAction(f.getContentPane()));
        jMenuBar.add(jMenu);
        f.setJMenuBar(jMenuBar);
        // The panel scales its drawing to the min and max of the matrix columns.
        DelaunayPanel jc = new DelaunayPanel(minMaxMatrixModel, delaunay);
        f.setSize(800, 600);
        f.getContentPane().setBackground(Color.white);
        f.getContentPane().setLayout(new VerticalProportionalLayoutManager());
        f.getContentPane().add(jc, new RelativeProportionalConstraint());
        f.validate();
        f.setVisible(true);
    }

    static final class SegmentCollector
        implements VoronoiVisitor
    {

        @Override
        public void visit(PointModel a, PointModel b, SegmentModel segment)
        {
            // Both points a and b receive the same segment object.
            a.addSegment(segment);
            b.addSegment(segment);
        }

        SegmentCollector()
        {
        }
    }
}
