/*
 * Drives ExportComponentAction end to end through its real save dialog. The action runs on a
 * worker thread while the test finds the JFileChooser among the showing dialogs, picks the filter
 * for an extension, names the file and approves it. The written files are then opened with
 * ImageIO, an XML parser or PDFBox to check their format. Two more tests check that closing the
 * overwrite question leaves an existing file alone and that a failed SVG write reaches the logging
 * output exactly once.
 */
package com.daltevex.util.swing.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilderFactory;

import com.daltevex.util.logging.Logging;
import com.daltevex.util.logging.StderrLoggingOutput;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;

public class ExportComponentActionTest {

    /**
     * JUnit 4 makes a new test instance for each test, so the component set by one test does not
     * carry over to the next.
     */
    private final ExportComponentAction action = new ExportComponentAction();

    /** Exports the view through the action's save dialog, choosing the format by its extension. */
    private File export(String extension, File directory) throws Exception {
        // Runs on its own thread so that this thread is free to find and answer the save dialog
        // while the action waits on it.
        Thread exporting = new Thread(() -> action.actionPerformed(null));
        exporting.start();
        JFileChooser chooser = null;
        // Polls every 100 ms for up to about ten seconds; the assertion below fails if no showing
        // dialog held a chooser by then.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    chooser = find(((JDialog) window).getContentPane());
                }
            }
        }
        assertNotNull("save dialog", chooser);
        final JFileChooser dialog = chooser;
        // The chooser is changed on the event dispatch thread, and invokeAndWait returns only
        // after the selection has been approved.
        SwingUtilities.invokeAndWait(() -> {
            for (FileFilter filter : dialog.getChoosableFileFilters()) {
                // A filter is matched by the (*.ext) ending of its description; if several match,
                // the last one wins.
                if (filter.getDescription().endsWith("(*." + extension + ")")) {
                    dialog.setFileFilter(filter);
                }
            }
            // The name has no extension, and the file returned below is view.ext, so the test
            // relies on the action adding the chosen filter's extension.
            dialog.setSelectedFile(new File(directory, "view"));
            dialog.approveSelection();
        });
        // Waits at most 20 s, so an export that hangs shows up as a missing or unreadable file
        // instead of a test that never ends.
        exporting.join(20000);
        return new File(directory, "view." + extension);
    }

    /**
     * Searches the component tree depth-first and returns the first JFileChooser found, or null
     * when there is none.
     */
    private static JFileChooser find(Container container) {
        for (Component c : container.getComponents()) {
            JFileChooser found = c instanceof JFileChooser ? (JFileChooser) c
                    : c instanceof Container ? find((Container) c) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void exportsTheViewInEachFormatAsAFileItsReaderOpens() throws Exception {
        JPanel view = new JPanel();
        view.setBackground(Color.ORANGE);
        view.add(new JLabel("Survey"));
        view.setSize(160, 90);
        // Lays out the label even though the panel is never shown in a window.
        view.doLayout();
        action.setComponent(view);
        File directory = Files.createTempDirectory("export").toFile();

        for (String raster : new String[]{"png", "jpg", "gif"}) {
            BufferedImage image = ImageIO.read(export(raster, directory));
            // 160 by 90 is 16:9; only the ratio is checked, with 0.05 slack, so the raster may be
            // written at a scaled size.
            assertEquals(raster, 16.0 / 9, (double) image.getWidth() / image.getHeight(), 0.05);
        }

        DocumentBuilderFactory xml = DocumentBuilderFactory.newInstance();
        // Stops the parser from loading the external DTD that an SVG file may name, so parsing
        // needs no network.
        xml.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        assertEquals("svg", xml.newDocumentBuilder().parse(export("svg", directory)).getDocumentElement().getNodeName());

        try (PDDocument pdf = PDDocument.load(export("pdf", directory))) {
            assertEquals(1, pdf.getNumberOfPages());
        }
    }

    @Test
    public void closingTheOverwriteQuestionKeepsTheFile() throws Exception {
        action.setComponent(new JPanel());
        File directory = Files.createTempDirectory("export").toFile();
        File file = new File(directory, "view.svg");
        // A file with known text already exists, so the export will ask whether to overwrite it.
        Files.write(file.toPath(), "kept".getBytes("UTF-8"));
        // Watches for about 20 s for a showing dialog whose content starts with a JOptionPane, and
        // closes it as the window's close box would, not through any of its buttons.
        Thread closing = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window window : Window.getWindows()) {
                    if (window.isShowing() && window instanceof JDialog && ((JDialog) window).getContentPane().getComponentCount() > 0
                            && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                        // The close event is sent on the event dispatch thread, where Swing
                        // expects its events.
                        SwingUtilities.invokeLater(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
                        return;
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        closing.start();
        export("svg", directory);
        // Joined first so that the file is read only after the closer thread has finished.
        closing.join();
        // The text is unchanged, so closing the question counted as a refusal to overwrite.
        assertEquals("kept", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    @Test
    public void anSvgFileThatCannotBeWrittenIsReported() throws Exception {
        JPanel view = new JPanel();
        view.setSize(160, 90);
        action.setComponent(view);
        List<Throwable> logged = new ArrayList<>();
        // Records each exception passed to the logging output instead of printing it.
        Logging.getInstance().setOutput(new StderrLoggingOutput() {
            @Override
            public boolean handleException(Throwable e) {
                logged.add(e);
                return true;
            }
        });
        try {
            // The target folder does not exist, so writing the SVG there fails.
            export("svg", new File(Files.createTempDirectory("export").toFile(), "missing"));
        } finally {
            // Logging is a shared instance, so the stderr output is restored even if the export
            // throws.
            Logging.getInstance().setOutput(new StderrLoggingOutput());
        }
        // Exactly one exception was logged, so the failed write was reported once.
        assertEquals(1, logged.size());
    }
}
