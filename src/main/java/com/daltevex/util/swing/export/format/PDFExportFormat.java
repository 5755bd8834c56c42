/*
 * Exports a component as a single-page PDF through Apache FOP's PDFDocumentGraphics2D, sized to
 * the component's export width and height. It has no settings panel and is always offered.
 */
package com.daltevex.util.swing.export.format;

import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.PdfFileFilter;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.fop.svg.PDFDocumentGraphics2D;
import org.apache.xmlgraphics.java2d.GraphicContext;

public class PDFExportFormat extends AbstractExportFormat {

  @Override
  public boolean isAvailable() {
    return true;
  }

  @Override
  public AbstractFileFilter getFileFilter() {
    return new PdfFileFilter();
  }

  @Override
  public Component getSettingsComponent() {
    return null;
  }

  @Override
  public void exportToFile(Component c, File selectedFile) {
    try {
      FileOutputStream output = new FileOutputStream(selectedFile);
      try {
        PDFDocumentGraphics2D g2d = new PDFDocumentGraphics2D(true);
        // At 72 DPI component pixels are treated as PDF points, so the page matches the
        // component's size.
        g2d.setDeviceDPI(72.0f);
        g2d.setGraphicContext(new GraphicContext());
        g2d.setupDocument(output, getExportWidth(c), getExportHeight(c));
        printComponent(c, g2d);
        // Writes out the document, so it must follow all drawing.
        g2d.finish();
        g2d.dispose();
      } catch (IOException e) {
        throw new RuntimeException(e);
      } finally {
        try {
          output.flush();
          output.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }
  }

  @Override
  public String toString() {
    return getFileFilter().getDescription();
  }
}
