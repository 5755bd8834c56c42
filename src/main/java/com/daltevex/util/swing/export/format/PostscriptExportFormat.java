/*
 * Exports a component as a PostScript file through FreeHEP's PSGraphics2D. exportToFile opens the
 * file and sizes the page from the base class's export width and height. It then paints the
 * component between startExport and endExport and closes the stream in a finally block. This
 * format has no settings panel. A failure to open the file is rethrown unchecked, while runtime
 * errors during painting are only logged.
 */
package com.daltevex.util.swing.export.format;

import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.PostscriptFileFilter;
import com.daltevex.util.logging.Logging;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.freehep.graphicsio.ps.PSGraphics2D;
import org.freehep.graphicsbase.util.UserProperties;

/**
 * Postscript.
 */
public class PostscriptExportFormat extends AbstractExportFormat {

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public AbstractFileFilter getFileFilter() {
        return new PostscriptFileFilter();
    }

    @Override
    public Component getSettingsComponent() {
        return null;
    }

    @Override
    public void exportToFile(final Component component, final File file) {
        final FileOutputStream outputStream;
        try {
            // Fails with FileNotFoundException when the file can't be created or opened; the outer
            // catch rethrows it without a throws clause on this method.
            outputStream = new FileOutputStream(file);
            try {
                // Keep text as text instead of converting it to shapes
                final UserProperties props = (UserProperties) PSGraphics2D.getDefaultProperties();
                props.setProperty(PSGraphics2D.TEXT_AS_SHAPES, false);

                // Create Postscript document
                final PSGraphics2D g2d = new PSGraphics2D(outputStream, new Dimension(getExportWidth(component), getExportHeight(component)));

                // Writes the document header; painting must come after this call and before
                // endExport, which writes the trailer.
                g2d.startExport();

                printComponent(component, g2d);

                g2d.endExport();
                g2d.dispose();
            } catch (RuntimeException e) {
                Logging.getInstance().handleException(e);
            } finally {
                // Runs whether or not painting succeeded, so the file handle is released in both
                // cases.
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

        } catch (FileNotFoundException e) {
            // sneakyThrow never returns; the surrounding throw only satisfies the compiler's flow
            // check.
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
        // The cast to T is erased at runtime, so the checked exception is thrown unchanged without
        // being wrapped.
        throw (T) thrown;
    }
}
