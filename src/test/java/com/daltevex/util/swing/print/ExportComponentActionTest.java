package com.daltevex.util.swing.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;

public class ExportComponentActionTest {

    private final ExportComponentAction action = new ExportComponentAction();

    /** Exports the view through the action's save dialog, choosing the format by its extension. */
    private File export(String extension, File directory) throws Exception {
        Thread exporting = new Thread(() -> action.actionPerformed(null));
        exporting.start();
        JFileChooser chooser = null;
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
        SwingUtilities.invokeAndWait(() -> {
            for (FileFilter filter : dialog.getChoosableFileFilters()) {
                if (filter.getDescription().endsWith("(*." + extension + ")")) {
                    dialog.setFileFilter(filter);
                }
            }
            dialog.setSelectedFile(new File(directory, "view"));
            dialog.approveSelection();
        });
        exporting.join(20000);
        return new File(directory, "view." + extension);
    }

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
        view.doLayout();
        action.setComponent(view);
        File directory = Files.createTempDirectory("export").toFile();

        for (String raster : new String[]{"png", "jpg", "gif"}) {
            BufferedImage image = ImageIO.read(export(raster, directory));
            assertEquals(raster, 16.0 / 9, (double) image.getWidth() / image.getHeight(), 0.05);
        }

        DocumentBuilderFactory xml = DocumentBuilderFactory.newInstance();
        xml.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        assertEquals("svg", xml.newDocumentBuilder().parse(export("svg", directory)).getDocumentElement().getNodeName());

        try (PDDocument pdf = PDDocument.load(export("pdf", directory))) {
            assertEquals(1, pdf.getNumberOfPages());
        }
    }
}
