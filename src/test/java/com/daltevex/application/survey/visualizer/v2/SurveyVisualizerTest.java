/*
 * Starts the desktop program through SurveyVisualizer.main with options and the sample survey,
 * then drives it as a user would. Menu items are clicked on the event thread, and key strokes go
 * straight to the root pane's action map. Results are read from the window tree, painted pixels,
 * properties read back through saved(), or captured console output. For the whole class, user.home
 * points at a temporary folder that also holds the survey, and it is restored afterwards.
 * closeWindows runs around every test, so frame(), which takes the first displayable MXFrame,
 * finds only the window of the current test.
 */
package com.daltevex.application.survey.visualizer.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.daltevex.application.survey.SurveyFixture;
import com.daltevex.resources.ResourceBundleResourcesModel;
import com.daltevex.util.swing.MXFrame;
import com.daltevex.util.swing.plaf.DaltevexLightOceanMetalTheme;
import com.daltevex.util.swing.plaf.action.LookAndFeelAction;
import com.daltevex.util.swing.window.AboutPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the program through SurveyVisualizer.main with the sample survey and works its menu entries.
 */
public class SurveyVisualizerTest {

    /**
     * user.home as it was before the class ran; restoreHome puts it back.
     */
    private static String userHome;
    private static File survey;
    /**
     * JUnit builds a new instance for each test, so this holds the default locale as that test
     * began.
     */
    private final Locale locale = Locale.getDefault();

    @BeforeClass
    public static void writeSurvey() throws Exception {
        File dir = Files.createTempDirectory("surveyvisualizer").toFile();
        userHome = System.getProperty("user.home");
        System.setProperty("user.home", dir.getPath());
        survey = SurveyFixture.write(new File(dir, "sample.msv"), null);
    }

    @AfterClass
    public static void restoreHome() {
        System.setProperty("user.home", userHome);
    }

    /**
     * Runs both before and after every test. Disposing every window on the event thread makes
     * disposed frames non-displayable, so frame() skips windows left by another test.
     */
    @Before
    @After
    public void closeWindows() throws Exception {
        Locale.setDefault(locale);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (Window w : Window.getWindows()) {
                    w.dispose();
                }
            }
        });
    }

    @Test
    public void startsWithTheSurveyAndTheMenusOfTheLanguage() throws Exception {
        // -l de asks for German menus, and --disable-help is expected to drop the Hilfe entry from
        // the fourth menu while keeping Über.
        MXFrame frame = start("-l", "de", "--disable-help");
        assertEquals("SurveyVisualizer - sample.msv", frame.getTitle());
        assertTrue(frame.getContentPane().getComponent(0) instanceof MainPanel);
        JMenuBar bar = frame.getJMenuBar();
        List<String> menus = new ArrayList<String>();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            menus.add(bar.getMenu(i).getText());
        }
        assertEquals(Arrays.asList("Daten", "Bearbeiten", "Optionen", "Hilfe"), menus);
        // item matches by prefix, so any entry starting with Hilfe would make this fail.
        assertNull("no help entry", item(frame, 3, "Hilfe"));
        assertNotNull(item(frame, 3, "Über"));
    }

    @Test
    public void helpOptionPrintsTheOptionsAndEnds() throws Exception {
        // mainOutput captures System.out; --help must print the option list and open no window.
        String out = mainOutput(false, "--help", survey.getPath());
        assertTrue(out, out.contains("--disable-help"));
        assertNull("no window", frame());
    }

    @Test
    public void unknownOptionEnds() throws Exception {
        // The error message goes to System.err; trim drops the trailing line break.
        assertEquals("Error: Unknown option --bogus", mainOutput(true, "--bogus").trim());
        assertNull("no window", frame());
    }

    @Test
    public void optionTogglesChangeTheView() throws Exception {
        MXFrame frame = start("-e");
        Component view = find(frame, SimpleHierarchicalParallelView.class);
        // Each toggle in the third menu must change the painted pixels of the view, compared
        // before and after its click. The toggles are applied one after another, so each
        // comparison starts from the state left by the one before.
        for (String toggle : new String[]{"Antialiasing", "Alpha-blending", "Ghosting"}) {
            int[] before = paint(view);
            click(item(frame, 2, toggle));
            assertFalse(toggle, Arrays.equals(before, paint(view)));
        }
    }

    @Test
    public void helpOpensTheHelpViewer() throws Exception {
        MXFrame frame = start();
        click(item(frame, 3, "Help"));
        // The help viewer appears asynchronously, so the loop polls up to 50 times at 100 ms,
        // about five seconds, for a showing frame with that title.
        for (int i = 0; i < 50 && !isShown("SurveyVisualizer Help"); i++) {
            Thread.sleep(100);
        }
        assertTrue(isShown("SurveyVisualizer Help"));
    }

    @Test
    public void aboutShowsTheAboutPanel() throws Exception {
        MXFrame frame = start();
        click(item(frame, 3, "About"));
        // The About panel is searched for in the frame's layered pane, not in a separate window.
        assertNotNull(find(frame.getLayeredPane(), AboutPanel.class));
    }

    @Test
    public void preferencesSaveTheWindowRestoring() throws Exception {
        MXFrame frame = start("-e");
        final JMenuItem preferences = item(frame, 2, "Preferences");
        // invokeLater, not invokeAndWait: the click opens a dialog that would hold the event
        // thread until it closes, so the test thread must stay free to find and answer it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                preferences.doClick();
            }
        });
        JOptionPane pane = null;
        // Polls up to about five seconds over all visible windows for one that contains a
        // JOptionPane.
        for (int i = 0; i < 50 && pane == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w.isVisible() && pane == null) {
                    pane = (JOptionPane) find(w, JOptionPane.class);
                }
            }
        }
        final JOptionPane dialog = pane;
        // Selecting the first check box and setting OK as the pane's value answers the dialog as a
        // user confirming it would.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ((JCheckBox) find(dialog, JCheckBox.class)).setSelected(true);
                dialog.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
            }
        });
        // The half-second pause gives the program time to act on the answer before the saved
        // property is read.
        Thread.sleep(500);
        assertEquals(Boolean.TRUE, saved("mainFrame.restoreOnStartup"));
    }

    @Test
    public void fullScreenCloseAndDrop() throws Exception {
        MXFrame frame = start("-e");
        // The current full-screen window is recorded so the second F11 can be checked to bring it
        // back.
        Window screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getFullScreenWindow();
        press(frame, KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0));
        assertSame(frame, frame.getGraphicsConfiguration().getDevice().getFullScreenWindow());
        press(frame, KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0));
        assertSame(screen, frame.getGraphicsConfiguration().getDevice().getFullScreenWindow());

        // Ctrl+W must close the survey: the content pane empties and the title falls back to the
        // bare program name.
        press(frame, KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_DOWN_MASK));
        assertEquals(0, frame.getContentPane().getComponentCount());
        assertEquals("SurveyVisualizer", frame.getTitle());

        // dropping the survey file opens it again
        final JRootPane root = frame.getRootPane();
        final Transferable files = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[]{DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) {
                return Arrays.asList(survey);
            }
        };
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // importData with a javaFileListFlavor transferable goes through the root pane's
                // transfer handler, the same path a real drop takes; it runs on the event thread
                // like other Swing calls.
                assertTrue(root.getTransferHandler().importData(new TransferHandler.TransferSupport(root, files)));
            }
        });
        assertTrue(frame.getContentPane().getComponent(0) instanceof MainPanel);
    }

    @Test
    public void exitSavesTheWindowBounds() throws Exception {
        final MXFrame frame = start();
        // These bounds are what the exit is expected to save, 900 by 650.
        frame.setBounds(10, 20, 900, 650);
        SecurityManager manager = System.getSecurityManager();
        // This security manager allows everything except exit, which it turns into a
        // SecurityException. The exception reaches the test wrapped in the
        // InvocationTargetException from invokeAndWait, and its message shows that exit status 0
        // was requested.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission permission) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            click(item(frame, 0, "Exit"));
            // Reaching this line means the Exit item returned without trying to end the program.
            fail("no exit");
        } catch (InvocationTargetException e) {
            assertEquals("exit 0", e.getCause().getMessage());
        } finally {
            System.setSecurityManager(manager);
        }
        assertEquals(900, saved("mainFrame.width"));
        assertEquals(650, saved("mainFrame.height"));

        // a start without -f takes the look and feel saved at the exit
        Object lookAndFeel = saved("lookandfeel");
        assertNotNull(lookAndFeel);
        // Closes the first frame, then starts again without -f, so the look and feel must come
        // from what the exit saved.
        closeWindows();
        SurveyVisualizer.main(new String[]{"-g", survey.getPath()});
        assertEquals(lookAndFeel, LookAndFeelAction.getCurrentKey());
    }

    @Test
    public void lightLookAndFeelTakesTheLightTheme() throws Exception {
        // The look and feel named daltevex-light is expected to install
        // DaltevexLightOceanMetalTheme as the Metal theme.
        SurveyVisualizer.main(new String[]{"-g", "-f", "daltevex-light", survey.getPath()});
        assertNotNull(frame());
        assertTrue(MetalLookAndFeel.getCurrentTheme() instanceof DaltevexLightOceanMetalTheme);
    }

    /** Runs main with the sample survey; -g keeps System.out, metal keeps the look and feel of the other tests. */
    private static MXFrame start(String... options) throws Exception {
        // The test's own options follow the fixed ones, and the survey path comes last. main is
        // expected to have the frame in place when it returns, since it is looked up right away.
        List<String> args = new ArrayList<String>(Arrays.asList("-g", "-f", "metal"));
        args.addAll(Arrays.asList(options));
        args.add(survey.getPath());
        SurveyVisualizer.main(args.toArray(new String[0]));
        MXFrame frame = frame();
        assertNotNull(frame);
        return frame;
    }

    /**
     * Disposed frames stay in Frame.getFrames() but are not displayable, so the check skips frames
     * that closeWindows has already disposed.
     */
    private static MXFrame frame() {
        for (Frame f : Frame.getFrames()) {
            if (f instanceof MXFrame && f.isDisplayable()) {
                return (MXFrame) f;
            }
        }
        return null;
    }

    /**
     * Swaps System.err or System.out for an autoflushing buffer while main runs, and puts the old
     * stream back in finally even if main throws.
     */
    private static String mainOutput(boolean err, String... args) {
        PrintStream old = err ? System.err : System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (err) {
            System.setErr(new PrintStream(out, true));
        } else {
            System.setOut(new PrintStream(out, true));
        }
        try {
            SurveyVisualizer.main(args);
        } finally {
            if (err) {
                System.setErr(old);
            } else {
                System.setOut(old);
            }
        }
        return out.toString();
    }

    /**
     * Returns the first item in the menu at that index whose text starts with the given text, or
     * null. Separators and other non-item components are skipped, and the prefix match lets a
     * label with trailing dots match.
     */
    private static JMenuItem item(MXFrame frame, int menu, String text) {
        JMenu m = frame.getJMenuBar().getMenu(menu);
        for (Component c : m.getMenuComponents()) {
            if (c instanceof JMenuItem && ((JMenuItem) c).getText().startsWith(text)) {
                return (JMenuItem) c;
            }
        }
        return null;
    }

    private static void click(final JMenuItem item) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                item.doClick();
            }
        });
    }

    /**
     * Looks the key stroke up in the root pane's WHEN_IN_FOCUSED_WINDOW input map and runs the
     * bound action directly, so no keyboard focus is needed. A key with no binding leaves no
     * action, and the call then throws.
     */
    private static void press(MXFrame frame, final KeyStroke key) throws Exception {
        final JRootPane root = frame.getRootPane();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Object name = root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(key);
                root.getActionMap().get(name).actionPerformed(new ActionEvent(root, 0, null));
            }
        });
    }

    /**
     * Depth-first search that returns the first component of the type, checking the component
     * itself before its children.
     */
    private static Component find(Component c, Class type) {
        if (type.isInstance(c)) {
            return c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                Component found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean isShown(String title) {
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && title.equals(f.getTitle())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Paints the view into an RGB image of its own size on the event thread and returns the pixels
     * row by row. The view must have a nonzero width and height, or the BufferedImage constructor
     * throws.
     */
    private static int[] paint(final Component view) throws Exception {
        final BufferedImage image = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                view.paint(image.createGraphics());
            }
        });
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    /**
     * Each call builds a new ResourceBundleResourcesModel with the program name and resource
     * class, so the value comes from what that model loads, not from the running window.
     */
    private static Object saved(String key) {
        return new ResourceBundleResourcesModel("SurveyVisualizer", SurveyVisualizerResource.class, Locale.ENGLISH, null)
                .getProperties().getProperty(key);
    }
}
