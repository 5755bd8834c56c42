/*
 * Exports a component as an SVG file with Apache Batik. The component is painted into an
 * SVGGraphics2D backed by an in-memory DOM document, with the canvas sized from the base class's
 * export width and height. The result is then streamed to the file as UTF-8. Painting finishes
 * before the file is opened, so an exception while painting leaves any existing file untouched.
 * I/O errors are rethrown unchecked.
 */
package com.daltevex.util.swing.export.format;

import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.SvgFileFilter;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;

/**
 * Scalable Vector Graphics (SVG).
 */
public class SVGExportFormat extends AbstractExportFormat {

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public AbstractFileFilter getFileFilter() {
        return new SvgFileFilter();
    }

    @Override
    public Component getSettingsComponent() {
        return null;
    }

    @Override
    public void exportToFile(Component component, File file) {
        // Get a DOMImplementation.
        final DOMImplementation domImpl = GenericDOMImplementation.getDOMImplementation();

        // Create an instance of org.w3c.dom.Document.
        final String svgNS = "http://www.w3.org/2000/svg";
        // The document is created in the SVG namespace with "svg" as the root element, which the
        // generator fills in.
        final Document document = domImpl.createDocument(svgNS, "svg", null);

        // Create an instance of the SVG Generator.
        final SVGGraphics2D g2d = new SVGGraphics2D(document);
        // Sets the width and height of the SVG root element, making the canvas match the area
        // being painted.
        g2d.setSVGCanvasSize(new Dimension(getExportWidth(component), getExportHeight(component)));

        printComponent(component, g2d);

        // With this flag set, Batik writes styling into CSS style attributes rather than separate
        // presentation attributes.
        final boolean useCSS = true; // we want to use CSS style attribute

        // The try-with-resources block closes the writer and then the file stream, even if stream
        // fails.
        try (final FileOutputStream fos = new FileOutputStream(file);
             final Writer out = new OutputStreamWriter(fos, "UTF-8")) {
            g2d.stream(out, useCSS);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String toString() {
        return getFileFilter().getDescription();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
