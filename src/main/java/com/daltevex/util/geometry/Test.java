/*
 * Reads a data file, adds each row's first two columns as points to a Delaunay triangulation, and
 * attaches every dual Voronoi segment to the two sites it separates. It then prints the elapsed
 * seconds and shows the result in a window with a print action. The visitor pass runs after every
 * point is added, so it walks the finished triangulation.
 */
package com.daltevex.util.geometry;

import com.daltevex.data.DataHelper;
import com.daltevex.data.DataModel;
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

public class Test {

    public Test() {
    }

    public static void main(String[] argv) {

        DataModel data = DataHelper.load("data/com/daltevex/application/fund/scope/feritrust/spring.txt");
        System.err.println(data.toString());
        final MatrixModel m = new SimpleMatrixModel(data);
        MinMaxMatrixModel m2 = new MinMaxMatrixModel(m);

        long startTime = System.currentTimeMillis();

        final ExtendedDelaunay ed = new ExtendedDelaunay();
        for (int y = 0; y < m.getRowCount(); ++y) {
            // Rows missing either coordinate are skipped, so there can be fewer points than rows.
            if (m.hasValue(y, 0) && m.hasValue(y, 1))
                ed.addPoint(new PointModel(m.getValue(y, 0), m.getValue(y, 1)));
        }

        // traverse toggles the shared visit flag, so each adjacent triangle pair is reported once
        // per call, and each segment is stored on both of its sites.
        ed.currentTriangle.traverse(new VoronoiVisitor() {
            @Override
            public void visit(PointModel a, PointModel b, SegmentModel segment) {
                a.addSegment(segment);
                b.addSegment(segment);
            }
        });

        // Dividing by 1000. gives seconds with a fraction, e.g. 1530 ms prints 1.53.
        System.err.println("Voronoi: " + (System.currentTimeMillis() - startTime) / 1000.);

        JFrame frame = new JFrame("Test");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        JMenuBar menuBar = new JMenuBar();
        JMenu menu = new JMenu("File", true);
        menu.add(new PrintComponentAction(frame.getContentPane()));
        menuBar.add(menu);
        frame.setJMenuBar(menuBar);

        DelaunayPanel dp = new DelaunayPanel(m2, ed);

        frame.setSize(800, 600);
        frame.getContentPane().setBackground(Color.white);
        frame.getContentPane().setLayout(new VerticalProportionalLayoutManager());
        frame.getContentPane().add(dp, new RelativeProportionalConstraint());

        frame.validate();
        frame.setVisible(true);

    }
}
