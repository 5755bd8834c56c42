/*
 * Exports a component as an EMF vector file through FreeHEP's EMFGraphics2D. It has no settings
 * panel and is always offered; drawing goes through the shared printComponent, so tables include
 * their header.
 */
package com.daltevex.util.swing.export.format;

import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.EmfFileFilter;
import com.daltevex.util.logging.Logging;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.freehep.graphicsio.emf.EMFGraphics2D;
import org.freehep.graphicsbase.util.UserProperties;

public class EMFExportFormat extends AbstractExportFormat {

  @Override
  public boolean isAvailable() {
    return true;
  }

  @Override
  public AbstractFileFilter getFileFilter() {
    return new EmfFileFilter();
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
        UserProperties props = (UserProperties) EMFGraphics2D.getDefaultProperties();
        // Keeps text as text records rather than converting it to outlines.
        props.setProperty(EMFGraphics2D.TEXT_AS_SHAPES, false);
        EMFGraphics2D g2d = new EMFGraphics2D(output, c);
        // Device-independent output is chosen only when no display is available.
        g2d.setDeviceIndependent(GraphicsEnvironment.isHeadless());
        // Export must start before drawing and end after it, so the file gets its header and
        // closing records around the drawing.
        g2d.startExport();
        printComponent(c, g2d);
        g2d.endExport();
        g2d.dispose();
      } catch (RuntimeException e) {
        Logging.getInstance().handleException(e);
      } finally {
        // Flush and close run whether or not drawing succeeded.
        try {
          output.flush();
          output.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    } catch (Throwable thrown) {
      // Mainly reached when opening the file fails; the exception is rethrown unchecked.
      throw rethrow(thrown);
    }
  }

  @Override
  public String toString() {
    return getFileFilter().getDescription();
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

  
}
