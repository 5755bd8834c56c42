/*
 * Drives a real, visible frame on the event dispatch thread. One frame and one actions model are
 * created for the whole class, and most tests write the fixture survey to a temporary file, load
 * it through the open action and look up the resulting parallel view in the component tree. Checks
 * paint components into off-screen images and count pixels of a given colour, dispatch synthetic
 * mouse events, or run the view's named actions. The exit action is replaced through reflection
 * with one that only sets a flag, so the expiry test can check that exit was requested without
 * ending the JVM.
 */
package com.daltevex.application.survey.visualizer.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.daltevex.application.ApplicationModel;
import com.daltevex.application.SimpleApplicationModel;
import com.daltevex.application.survey.SurveyFixture;
import com.daltevex.application.survey.visualizer.v2.action.OpenFileAction;
import com.daltevex.application.survey.visualizer.v2.action.SurveyVisualizerActionsModel;
import com.daltevex.application.survey.visualizer.v2.appearance.SimplePaletteView;
import com.daltevex.application.survey.visualizer.v2.lens.LensHeaderView;
import com.daltevex.drawing.coordinate.CoordinateSystemModel;
import com.daltevex.drawing.zoom.BifocalLensZoom;
import com.daltevex.layoutmanager.VerticalProportionalLayoutManager;
import com.daltevex.resources.ResourceBundleResourcesModel;
import com.daltevex.resources.ResourcesModel;
import com.daltevex.util.java2d.SimpleRenderingHintsModel;
import com.daltevex.util.logging.Logging;
import com.daltevex.util.logging.LoggingOutput;
import com.daltevex.util.logging.StderrLoggingOutput;
import com.daltevex.util.swing.MXFrame;
import com.daltevex.util.swing.action.ExitAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.jfree.chart.ChartFrame;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Opens the sample survey through OpenFileAction.loadSurvey and works the main panel it builds.
 */
public class MainPanelTest {

    /**
     * Shared by all tests: built on the event thread in openFrame and disposed along with every
     * other frame in closeFrames.
     */
    private static MXFrame frame;
    private static SurveyVisualizerActionsModel actions;
    /**
     * A one-element array, so the anonymous exit action can set a flag that the tests read and
     * reset.
     */
    private static final boolean[] exited = new boolean[1];

    @BeforeClass
    public static void openFrame() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ApplicationModel app = new SimpleApplicationModel("SurveyVisualizer", "Examplesoft", "2.4.1", SurveyVisualizer.class, null);
                ResourcesModel resources = new ResourceBundleResourcesModel(app.getName(), SurveyVisualizerResource.class, Locale.ENGLISH, null);
                frame = new MXFrame(app, resources, new SurveyVisualizerResource(), new ExitAction(null, resources, resources.getProperties()), false, false);
                actions = new SurveyVisualizerActionsModel(frame, frame, app, resources, resources.getProperties(), new SimpleRenderingHintsModel(), false, true, false);
                frame.getContentPane().setLayout(new VerticalProportionalLayoutManager());
                frame.setSize(1000, 720);
                frame.setVisible(true);
            }
        });
        // the expiry check ends the program through the exit action: record it instead
        Field exit = SurveyVisualizerActionsModel.class.getDeclaredField("exitAction");
        exit.setAccessible(true);
        exit.set(actions, new ExitAction() {
            public void actionPerformed(ActionEvent e) {
                exited[0] = true;
            }
        });
    }

    @AfterClass
    public static void closeFrames() {
        // Disposes every frame in the JVM, including chart windows a test left open.
        for (Frame f : Frame.getFrames()) {
            f.dispose();
        }
    }

    private static void open(final File file) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The file filter is looked up from the file itself; running inside invokeAndWait
                // means the load and validation are finished when open returns.
                actions.getOpenAction().loadSurvey(file, OpenFileAction.findFileFilter(file));
                frame.validate();
            }
        });
    }

    private static SimpleHierarchicalParallelView openSample() throws Exception {
        // deleteOnExit removes the temporary survey file when the JVM ends.
        File file = File.createTempFile("sample", ".msv");
        file.deleteOnExit();
        open(SurveyFixture.write(file, null));
        // A no-op action run through invokeAndWait returns only after events queued ahead of it
        // during loading have been handled.
        perform(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // lets the view take its size first
            }
        });
        // Takes the first view in depth-first order; get(0) throws if loading produced no view.
        return find(frame.getContentPane(), SimpleHierarchicalParallelView.class).get(0);
    }

    /**
     * Depth-first: each child is tested, then its own subtree searched, so a container comes
     * before its descendants in the result.
     */
    private static <T> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    private static void mouse(final Component c, final int id, final int x, final int y) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // A synthetic event with no modifiers, a click count of 1 and the left button,
                // dispatched straight to c on the event thread.
                c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    private static void perform(final java.awt.event.ActionListener action) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Every action is run on the event thread with the frame as source, id 0 and an
                // empty command.
                action.actionPerformed(new ActionEvent(frame, 0, ""));
            }
        });
    }

    private static int count(final Component c, final Color color) throws Exception {
        // A new TYPE_INT_RGB image starts all black and has no alpha, so areas the component
        // leaves unpainted count as black too; the black-pixel tests therefore compare before and
        // after.
        final BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                c.paint(image.getGraphics());
            }
        });
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // The alpha byte is masked off on both sides, so only RGB is compared; e.g.
                // 0xFFC8C8C8 from getRGB matches new Color(200, 200, 200).
                n += (image.getRGB(x, y) & 0xffffff) == (color.getRGB() & 0xffffff) ? 1 : 0;
            }
        }
        return n;
    }

    // waits for the 1 s lens animation to settle, then returns the lens widths in x and y
    private static double[] lens(SimpleHierarchicalParallelView view) throws Exception {
        BifocalLensZoom zoom = (BifocalLensZoom) view.getCoordinateSystem().getZoomStrategy();
        Thread.sleep(1100);
        double[] last;
        double[] now = {zoom.getWidth(), zoom.getHeight()};
        // After the first sleep, polls every 150 ms, at most 20 times (about 3 s), until two
        // readings agree, and returns the last reading even if they never did.
        for (int i = 0; i < 20; i++) {
            last = now;
            Thread.sleep(150);
            now = new double[]{zoom.getWidth(), zoom.getHeight()};
            if (java.util.Arrays.equals(last, now)) {
                break;
            }
        }
        return now;
    }

    @Test
    public void opensAndDrawsAxesAndLines() throws Exception {
        SimpleHierarchicalParallelView view = openSample();
        assertTrue(view.getWidth() > 100);
        assertTrue("axes", count(view, new Color(200, 200, 200)) > 200);
        assertTrue("ghosted lines", count(view, new Color(210, 210, 210)) > 200);
        assertTrue("node boxes", count(view, new Color(235, 235, 235)) > 1000);
    }

    @Test
    public void aVariableWithOneValueKeepsItsLinesOffTheTopEdge() throws Exception {
        // Sets every traveller's Seat value to 5, so that column holds a single value; the old
        // values are saved first and put back in finally even if loading fails, since VALUES is
        // shared with the other tests.
        double[] seat = new double[SurveyFixture.VALUES.length];
        for (int i = 0; i < seat.length; i++) {
            seat[i] = SurveyFixture.VALUES[i][3];
            SurveyFixture.VALUES[i][3] = 5;
        }
        final SimpleHierarchicalParallelView view;
        try {
            view = openSample();
        } finally {
            for (int i = 0; i < seat.length; i++) {
                SurveyFixture.VALUES[i][3] = seat[i];
            }
        }
        // The picture is taken after VALUES has been restored; the view already holds the survey
        // loaded with the changed values.
        final BufferedImage image = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                view.paint(image.getGraphics());
            }
        });
        // Every pixel of the top row, x from 0 to width - 1, must equal the white background.
        for (int x = 0; x < image.getWidth(); x++) {
            assertEquals("background at x " + x, Color.white.getRGB(), image.getRGB(x, 0));
        }
    }

    @Test
    public void mouseMoveProbesAnAxis() throws Exception {
        SimpleHierarchicalParallelView view = openSample();
        CoordinateSystemModel cs = view.getCoordinateSystem();
        int before = count(view, Color.black);
        // Moves to model point (0.125, 0.25) as converted by the view's coordinate system; the
        // probe must add more than 50 black pixels.
        mouse(view, MouseEvent.MOUSE_MOVED, cs.xToPixel(0.125), cs.yToPixel(0.25));
        assertTrue(count(view, Color.black) > before + 50);
    }

    @Test
    public void mouseAtTheRightEdgeProbesTheLastAxis() throws Exception {
        SimpleHierarchicalParallelView view = openSample();
        int before = count(view, Color.black);
        // Uses the last pixel column, width - 1, instead of a converted coordinate, to probe the
        // boundary.
        mouse(view, MouseEvent.MOUSE_MOVED, view.getWidth() - 1, view.getCoordinateSystem().yToPixel(0.25));
        assertTrue(count(view, Color.black) > before + 50);
    }

    @Test
    public void zoomsAndEscapeResets() throws Exception {
        SimpleHierarchicalParallelView view = openSample();
        CoordinateSystemModel cs = view.getCoordinateSystem();
        mouse(view, MouseEvent.MOUSE_MOVED, cs.xToPixel(0.125), cs.yToPixel(0.75));
        // Zoom In comes from the view's action map by name; after the animation, both lens widths
        // must exceed 0.1.
        perform(view.getActionMap().get("Zoom In"));
        double[] zoomed = lens(view);
        assertTrue(zoomed[0] > 0.1 && zoomed[1] > 0.1);
        // The action bound to Escape must bring the lens width in x back to 0 within 1e-6.
        perform(view.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0)));
        assertEquals(0, lens(view)[0], 1e-6);

        perform(view.getActionMap().get("Zoom On Axis"));
        assertTrue(lens(view)[0] > 0.1);
        perform(view.getActionMap().get("Zoom Out"));
        assertEquals(0, lens(view)[0], 1e-6);

        List<LensHeaderView> headers = find(frame.getContentPane(), LensHeaderView.class);
        // The two headers are told apart by shape: a header wider than tall is taken as the index
        // header and the other as the level header; the frame must contain at least two.
        LensHeaderView indexHeader = headers.get(0).getWidth() > headers.get(0).getHeight() ? headers.get(0) : headers.get(1);
        LensHeaderView levelHeader = indexHeader == headers.get(0) ? headers.get(1) : headers.get(0);
        // A press on the index header at x 0.75 must open the lens in x, and a press on the level
        // header at y 0.75 must open it in y.
        mouse(indexHeader, MouseEvent.MOUSE_PRESSED, cs.xToPixel(0.75), indexHeader.getHeight() / 2);
        assertTrue(lens(view)[0] > 0.1);
        mouse(levelHeader, MouseEvent.MOUSE_PRESSED, levelHeader.getWidth() / 2, cs.yToPixel(0.75));
        assertTrue(lens(view)[1] > 0.1);
    }

    @Test
    public void treeClickPaletteAndBarchartChangeTheView() throws Exception {
        SimpleHierarchicalParallelView view = openSample();
        JTree tree = find(frame.getContentPane(), JTree.class).get(0);
        Rectangle business = tree.getRowBounds(1);
        // Before the tree click no pixel has the colour 0x1f77b4; afterwards more than 50 must.
        assertEquals(0, count(view, new Color(0x1f77b4)));
        mouse(tree, MouseEvent.MOUSE_PRESSED, business.x + 5, business.y + 5);
        assertTrue("base colours of the focused category", count(view, new Color(0x1f77b4)) > 50);

        CoordinateSystemModel cs = view.getCoordinateSystem();
        mouse(view, MouseEvent.MOUSE_MOVED, cs.xToPixel(0.125), cs.yToPixel(0.25));
        perform(view.getActionMap().get("Barchart"));
        ChartFrame chart = null;
        // Looks for a showing ChartFrame; if several are showing, the last one found is used.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof ChartFrame && f.isShowing()) {
                chart = (ChartFrame) f;
            }
        }
        assertNotNull(chart);
        assertEquals(3, chart.getChartPanel().getChart().getCategoryPlot().getDataset().getRowCount());
        // Disposed here so the chart window does not stay open for later tests.
        chart.dispose();

        // Only buttons inside the first palette view are counted, not the other buttons in the
        // frame.
        List<JButton> palette = find(find(frame.getContentPane(), SimplePaletteView.class).get(0), JButton.class);
        assertEquals("one button per palette colour", 3, palette.size());
        JButton red = palette.get(0);
        // Pressing the first palette button at (2, 2) must bring in 0xcc0000, the first colour of
        // palette row 1 in the fixture.
        mouse(red, MouseEvent.MOUSE_PRESSED, 2, 2);
        assertTrue("palette shades", count(view, new Color(0xcc0000)) > 50);
    }

    @Test
    public void viewPaintsIntoAGraphicsWithoutHints() throws Exception {
        final SimpleHierarchicalParallelView view = openSample();
        JTree tree = find(frame.getContentPane(), JTree.class).get(0);
        mouse(tree, MouseEvent.MOUSE_PRESSED, tree.getRowBounds(1).x + 5, tree.getRowBounds(1).y + 5);
        // SVGGraphics2D records the drawing calls into an SVG document; the view must paint into
        // it and produce at least one path element.
        final SVGGraphics2D svg = new SVGGraphics2D(GenericDOMImplementation.getDOMImplementation().createDocument("http://www.w3.org/2000/svg", "svg", null));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                view.paint(svg);
            }
        });
        assertTrue(svg.getRoot().getElementsByTagName("path").getLength() > 0);
    }

    @Test
    public void expiredSurveyGivesItsMessage() throws Exception {
        final File file = File.createTempFile("expired", ".msv");
        file.deleteOnExit();
        // Date(0) lies in the past, so the written survey is already expired when it is loaded.
        SurveyFixture.write(file, new Date(0));
        exited[0] = false;
        // invokeLater rather than invokeAndWait: the load shows a dialog that this thread has to
        // find and close, so it cannot wait for the load to return.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                actions.getOpenAction().loadSurvey(file, OpenFileAction.findFileFilter(file));
            }
        });
        JDialog dialog = null;
        // Polls every 100 ms, for up to about 10 s, for any showing JDialog.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    dialog = (JDialog) w;
                }
            }
        }
        assertNotNull(dialog);
        JOptionPane pane = find(dialog.getContentPane(), JOptionPane.class).get(0);
        assertTrue(String.valueOf(pane.getMessage()).contains("expired"));
        final JDialog shown = dialog;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                shown.dispose();
            }
        });
        // This empty task gives the event thread a turn to finish the load after the dialog has
        // gone, before exited is checked.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        assertTrue(exited[0]);
    }

    @Test
    public void nonSurveyFileIsLogged() throws Exception {
        File file = File.createTempFile("broken", ".msv");
        file.deleteOnExit();
        FileOutputStream out = new FileOutputStream(file);
        // Plain text rather than gzip data, so loading has to fail.
        out.write("not a survey".getBytes("UTF-8"));
        out.close();
        final List<Throwable> logged = new ArrayList<Throwable>();
        // Swaps the logging output for one that collects every exception; the stderr output is
        // restored in finally even if open throws.
        Logging.getInstance().setOutput(new LoggingOutput() {
            public boolean handleException(Throwable e) {
                logged.add(e);
                return true;
            }

            public boolean handleComponentException(Component component, Throwable e) {
                return handleException(e);
            }
        });
        try {
            open(file);
        } finally {
            Logging.getInstance().setOutput(new StderrLoggingOutput());
        }
        // Exactly one exception must be logged, and it must be an IOException.
        assertEquals(1, logged.size());
        assertTrue(logged.get(0) instanceof java.io.IOException);
    }
}
