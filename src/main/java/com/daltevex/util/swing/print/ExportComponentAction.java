/*
 * Lets the user save a component as a PNG, JPEG, GIF, SVG or PDF file. actionPerformed shows a
 * save dialog from the chooser factory, fixes the file name's extension and asks before
 * overwriting. It then picks the writer by comparing the chooser's selected filter with the five
 * shared filter instances: raster formats go through ImageIO, SVG through a Batik SVGGraphics2D
 * and PDF through a FreeHEP PDFGraphics2D. setComponent supplies the component to render and
 * enables the action only when that component is non-null.
 */
package com.daltevex.util.swing.print;

import com.daltevex.util.file.FileHelper;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.GifFileFilter;
import com.daltevex.util.file.filter.JpegFileFilter;
import com.daltevex.util.file.filter.PdfFileFilter;
import com.daltevex.util.file.filter.PngFileFilter;
import com.daltevex.util.file.filter.SvgFileFilter;
import com.daltevex.util.logging.Logging;
import com.daltevex.util.swing.FileChooserFactory;

import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.apache.batik.svggen.SVGGraphics2DIOException;
import org.freehep.graphicsio.pdf.PDFGraphics2D;
import org.freehep.graphicsbase.util.UserProperties;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;

public class ExportComponentAction extends AbstractAction {

    /**
     * Parent component.
     */
    private JComponent component;

    /**
     * file chooser factory
     */
    private FileChooserFactory chooserFactory;

    /**
     * Whether the PDF format is offered in the file chooser.
     */
    boolean pdfAvailable;

    /**
     * Shared instances that the export branches compare the chooser's selected filter against with
     * equals, so a branch runs only when the chooser offers these same objects.
     */
    final static AbstractFileFilter pngFilter = new PngFileFilter();

    final static AbstractFileFilter jpegFilter = new JpegFileFilter();

    final static AbstractFileFilter gifFilter = new GifFileFilter();

    final static AbstractFileFilter svgFilter = new SvgFileFilter();

    final static AbstractFileFilter pdfFilter = new PdfFileFilter();

    /**
     * The chooser factory is given a back reference to this action.
     */
    public ExportComponentAction() {
        pdfAvailable = true;
        ExportComponentActionFileChooserFactory factory = new ExportComponentActionFileChooserFactory();
        factory.exportAction = this;
        chooserFactory = factory;
    }

    public void setComponent(JComponent component) {
        this.component = component;
        setEnabled(component != null);
    }

    public void actionPerformed(ActionEvent actionEvent) {
        JFileChooser chooser = chooserFactory.getFileChooser();
        // Rescanning makes files written since the chooser was last shown visible in the dialog.
        chooser.rescanCurrentDirectory();

        int returnVal = chooser.showSaveDialog(component);

        File selectedFile = chooser.getSelectedFile();

        FileFilter selectedFilter = chooser.getFileFilter();
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // A name the selected filter does not accept, such as one typed without that filter's
            // extension, is passed to FileHelper.addExtension with the filter's extension; filters
            // that are not AbstractFileFilter leave the name as typed.
            if (!selectedFilter.accept(selectedFile) && (selectedFilter instanceof AbstractFileFilter)) {
                selectedFile = FileHelper.addExtension(selectedFile, ((AbstractFileFilter) selectedFilter).getExtension());
            }

            // If the user tries to save the data to a existing file, notify him of overwriting the original data
            if (selectedFile.exists()) {
                final int n = JOptionPane.showConfirmDialog(component, "File " + selectedFile.getName() + " already exist! Overwrite?", "File already exist", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                // Any answer but Yes, including closing the dialog, aborts without writing.
                if (n != JOptionPane.YES_OPTION) {
                    return;
                }
            }

            // A selected filter equal to none of the five shared instances matches no branch, so
            // nothing is written.
            if (selectedFilter.equals(pngFilter) || selectedFilter.equals(jpegFilter) || selectedFilter.equals(gifFilter)) {
                // JPEG has no alpha channel
                BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), selectedFilter.equals(jpegFilter) ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
                Graphics2D graphics2D = image.createGraphics();
                component.print(graphics2D);
                try {
                    ImageIO.write(image, ((AbstractFileFilter) selectedFilter).getExtension(), selectedFile);
                } catch (IOException e) {
                    Logging.getInstance().handleException(e);
                }
                // Reached whether or not the write failed, because the IOException is logged
                // rather than rethrown.
                graphics2D.dispose();

            } else if (selectedFilter.equals(svgFilter)) {
                // Get a DOMImplementation
                DOMImplementation domImpl = GenericDOMImplementation.getDOMImplementation();

                // Create an instance of org.w3c.dom.Document
                String svgNS = "http://www.w3.org/2000/svg";
                Document document = domImpl.createDocument(svgNS, "svg", null);

                // Create an instance of the SVG Generator
                SVGGraphics2D svgGenerator = new SVGGraphics2D(document);

                // The Synthetica text antialias setting is switched off only while printing into
                // the SVG generator, and the saved value is put back afterwards; a saved null
                // removes the key again on restore.
                Object antiAlias = UIManager.get("Synthetica.text.antialias");
                UIManager.put("Synthetica.text.antialias", false);

                component.print(svgGenerator);

                UIManager.put("Synthetica.text.antialias", antiAlias);

                // With true, the generator writes styling as CSS style attributes instead of
                // separate presentation attributes.
                boolean useCSS = true;

                // try-with-resources closes the UTF-8 writer on every path; the IOException
                // subclasses must be caught before the plain IOException clause for this to
                // compile.
                try (Writer out = new OutputStreamWriter(new FileOutputStream(selectedFile), "UTF-8")) {
                    svgGenerator.stream(out, useCSS);
                }
                catch (FileNotFoundException fnfe) {
                    Logging.getInstance().handleException(fnfe);
                    return;
                }
                catch (UnsupportedEncodingException uee) {
                    uee.printStackTrace();
                    return;
                }
                catch (SVGGraphics2DIOException iOException) {
                    Logging.getInstance().handleException(iOException);
                    return;
                }
                catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            } else if (selectedFilter.equals(pdfFilter)) {
                OutputStream output;
                try {
                    output = new FileOutputStream(selectedFile);
                    try {
                        // TEXT_AS_SHAPES set to false keeps text as PDF text instead of drawing
                        // glyph outlines as shapes.
                        UserProperties props = (UserProperties) PDFGraphics2D.getDefaultProperties();

                        props.setProperty(PDFGraphics2D.TEXT_AS_SHAPES, false);

                        PDFGraphics2D g = new PDFGraphics2D(output, component.getSize());

                        // Drawing happens between startExport and endExport, which bracket the PDF
                        // document sized to the component.
                        g.startExport();

                        component.print(g);

                        g.endExport();

                        g.dispose();
                    }
                    catch (RuntimeException rerr) {
                        Logging.getInstance().handleException(rerr);
                    }
                    finally {
                        // Runs after success or after a logged RuntimeException, so the stream
                        // opened above is flushed and closed in both cases.
                        try {
                            output.flush();
                            output.close();
                        }
                        catch (IOException ioe2) {
                            ioe2.printStackTrace();
                        }
                    }
                }
                catch (Exception err) {
                    Logging.getInstance().handleException(err);
                }
            }
        }
    }

}
