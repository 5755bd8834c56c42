/*
 * Gives export formats shared helpers: clipboard copy through a temporary file, sizing that counts
 * a table's header, and printing a component on the Swing event thread. Subclasses supply
 * exportToFile and the file filter. copyToClipboard writes through exportToFile and offers the
 * resulting file as a file list.
 */
package com.daltevex.util.swing.export.format;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.io.File;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

public abstract class AbstractExportFormat implements ExportFormat {

  @Override
  public void copyToClipboard(Component c) {
    try {
      File tempFile = File.createTempFile("export", getFileFilter().getExtension());
      exportToFile(c, tempFile);
      FileTransferable t = new FileTransferable(tempFile);
      // Null owner means no notice is wanted when another application replaces the contents.
      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(t, null);
    } catch (Throwable thrown) {
      // Any failure, checked or not, propagates unchanged to the caller.
      throw rethrow(thrown);
    }
  }

  public int getExportWidth(Component c) {
    if (c instanceof JTable) {
      JTable table = (JTable) c;
      // A table's header can be wider than its body, so the larger of the two is used.
      return Math.max(table.getWidth(), table.getTableHeader().getWidth());
    } else {
      return c.getWidth();
    }
  }

  public int getExportHeight(Component c) {
    if (c instanceof JTable) {
      JTable table = (JTable) c;
      // The header sits above the body, so their heights add.
      return table.getTableHeader().getHeight() + table.getHeight();
    } else {
      return c.getHeight();
    }
  }

  public void printComponent(final Component component, final Graphics g) {
    try {
      Runnable runnable = new PrintTask(this, component, g);
      // Runs inline on the event thread because invokeAndWait throws when called from it.
      if (SwingUtilities.isEventDispatchThread()) {
        runnable.run();
      } else {
        SwingUtilities.invokeAndWait(runnable);
      }
    } catch (InterruptedException interruptedException) {
      // Failures inside the runnable are thrown to the caller, so no partial image is exported.
      Thread.currentThread().interrupt();
      throw rethrow(interruptedException);
    } catch (InvocationTargetException invocationTargetException) {
      throw rethrow(invocationTargetException.getCause());
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The unchecked cast lets a checked exception escape without a throws clause; the return type
    // lets callers write throw rethrow(...).
    throw (T) t;
  }

    /*
     * Runnable that prints a component into a graphics context, printing a table's header first.
     */
    static class PrintTask implements Runnable {
    	final Component component;
    	final Graphics graphics;
    	final AbstractExportFormat format;

    	PrintTask(AbstractExportFormat f, Component c, Graphics g) {
    		this.format = f;
    		this.component = c;
    		this.graphics = g;
    	}

    	@Override
    	public void run() {
    		if (this.component instanceof JTable) {
    		  JTable table = (JTable) this.component;
    		  table.getTableHeader().print(this.graphics);
    		  // Shifts the origin down by the header height so the body is drawn beneath the header
    		  // rather than over it; the translation stays on the passed graphics.
    		  this.graphics.translate(0, table.getTableHeader().getHeight());
    		  this.component.print(this.graphics);
    		} else {
    		  this.component.print(this.graphics);
    		}
    	}
    }
}
