/*
 * Sets up the main application frame: the constructor restores or resets size and position from
 * stored properties, routes window closing to the exit action, sets the frame and dock icons,
 * shows the frame, overlays an optional splash panel, and last creates the rendering-hints model
 * with a listener given this frame. The title combines the application name with the current file
 * name. Because the frame is shown before the model exists, paintComponents skips hints while it
 * is null.
 */
package com.daltevex.util.swing;

import com.apple.eawt.Application;
import com.daltevex.application.ApplicationModel;
import com.daltevex.helper.SwingHelper;
import com.daltevex.resources.Resource;
import com.daltevex.resources.ResourcesModel;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.java2d.RenderingHintsListener;
import com.daltevex.util.java2d.RenderingHintsModel;
import com.daltevex.util.java2d.RepaintRenderingHintsListener;
import com.daltevex.util.java2d.SimpleRenderingHintsModel;
import com.daltevex.util.swing.action.ExitAction;
import com.daltevex.util.swing.waitwithstyle.PerformanceInfiniteProgressPanel;
import com.daltevex.util.swing.window.SplashPanel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JLayeredPane;

import org.jdesktop.swingx.JXFrame;

public class MXFrame extends JXFrame {

    private RenderingHintsModel renderingHints;
    private ApplicationModel applicationModel;
    Action exitAction;
    private RenderingHintsListener repaintListener;
    private PerformanceInfiniteProgressPanel loadingPanel;
    private File file;
    private String fileName;
    private boolean modified = false;
    private Translucent splashPanel;


    public MXFrame(ApplicationModel applicationModel, final ResourcesModel resourcesModel, Resource productName, ExitAction exitAction, boolean showSplash, boolean resetWindowState) {
        this.exitAction = exitAction;
        this.applicationModel = applicationModel;

        final PropertiesModel properties = resourcesModel.getProperties();

        // No file is set yet, so the title here is just the application name, or stays unset if
        // the model is null.
        updateTitle();

        // The exit action receives this frame before the close listener can ever invoke it.
        exitAction.setFrame(this);

        // window position:
        // fall back to the default size unless a saved window state is to be restored
        if (resetWindowState || !(Boolean) properties.getProperty(productName.getWindowStateKey(), Boolean.FALSE)) {
            // When not restoring, the stored width and height are overwritten with the product
            // defaults, so they are read back below either way.
            properties.setProperty(productName.getWidthKey(), productName.getDefaultWidth());
            properties.setProperty(productName.getHeightKey(), productName.getDefaultHeight());
        }

        int width = (Integer) properties.getValue(productName.getWidthKey());
        int height = (Integer) properties.getValue(productName.getHeightKey());
        // Saved coordinates default to -1, so a stored state without a position falls back to
        // platform placement.
        if (!resetWindowState && (Boolean) properties.getProperty(productName.getWindowStateKey(), Boolean.FALSE)) {
            int x = (Integer) properties.getProperty(productName.getXKey(), -1);
            int y = (Integer) properties.getProperty(productName.getYKey(), -1);
            
            if (x >= 0 && y >= 0) {
                Rectangle rect = new Rectangle();
                // Unions the bounds of every screen into one rectangle, starting from an empty one
                // at the origin; the window is clamped into its width and height.
                final GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
                for (int i = 0; i < devices.length; i++) {
                    rect = rect.union(devices[i].getDefaultConfiguration().getBounds());
                }

                if (width > rect.getWidth()) {
                    width = rect.width;
                }
                if (height > rect.getHeight()) {
                    height = rect.height;
                }

                // Shifts the window back inside the area: area width 1920, x 1800 and width 800
                // give dx = 1920 - 2600 = -680, so x becomes 1120; negatives are clamped to 0
                // below.
                int dx = rect.width - (x + width);
                if (dx < 0) {
                    x += dx;
                }

                int dy = rect.height - (y + height);
                if (dy < 0) {
                    y += dy;
                }

                if (x < 0) {
                    x = 0;
                }
                if (y < 0) {
                    y = 0;
                }

                setBounds(x, y, width, height);
            } else {
                setSize(width, height);
                try {
                    // If the runtime lacks setLocationByPlatform, the frame is centred on screen
                    // instead.
                    setLocationByPlatform(true);
                } catch (NoSuchMethodError e) {
                    setLocationRelativeTo(null);
                }
            }
        } else {
            setSize(width, height);
            try {
                setLocationByPlatform(true);
            } catch (NoSuchMethodError e) {
                setLocationRelativeTo(null);
            }
        }

        // Closing does nothing by default, so the listener decides: it uses the exit action when
        // one is set, otherwise it disposes the window.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        // The listener field's initializer runs before this constructor body, so the field is
        // non-null here.
        addWindowListener(windowListener);

        URL url = resourcesModel.getResource("icon32x32.gif");
        if (url != null) {
            final Image image = new ImageIcon(url).getImage();
            // the dock icon is only available on macOS
            try {
                // Setting the dock icon relies on the macOS-only application class; linking,
                // class-loading and runtime failures are ignored so that other platforms still get
                // the window icon.
                Application.getApplication().setDockIconImage(image);
            } catch (UnsatisfiedLinkError e) {
            } catch (NoClassDefFoundError e) {
            } catch (RuntimeException e) {
            }

            setIconImage(image);
        }

        setVisible(true);

        if (showSplash) {
            splashPanel = new SplashPanel(resourcesModel, "splash.jpg", applicationModel, true);
            getLayeredPane().add(splashPanel.getComponent(), JLayeredPane.POPUP_LAYER, 0);
            SwingHelper.center(getLayeredPane(), splashPanel.getComponent());
        }

        renderingHints = new SimpleRenderingHintsModel();
        repaintListener = new RepaintRenderingHintsListener(this, 500);
        renderingHints.addListener(repaintListener);
    }

    private WindowAdapter windowListener = new WindowAdapter() {

        public void windowClosing(WindowEvent e) {
            if (exitAction != null) {
                // The event source is the adapter object, not the frame, and the event has id 0
                // and no command string.
                exitAction.actionPerformed(new ActionEvent(this, 0, null));
            } else {
                e.getWindow().dispose();
            }
        }

    };

    @Override
    public void paintComponents(Graphics graphics) {
        Graphics2D g2 = (Graphics2D) graphics;
        if (renderingHints != null) {
            g2.setRenderingHints(renderingHints.getHints());
        }
        super.paintComponents(graphics);
    }

    public void setFile(File file) {
        // Compares by reference, so a different File object for the same path still resets the
        // name and title.
        if (this.file != file) {
            this.file = file;
            if (file != null) {
                this.fileName = file.getName();
            } else {
                this.fileName = null;
            }

            updateTitle();
        }
    }

    private void updateTitle() {
        if (applicationModel != null) {
            String title = applicationModel.getName();
            if (fileName != null) {
                // E.g. name Editor with file report.txt gives Editor - report.txt, plus a trailing
                // asterisk when modified is true; without a file only the name shows.
                title += " - " + fileName;
                if (modified) {
                    title += "*";
                }
            }

            setTitle(title);
        }

    }

    @Override
    protected void finalize() {
        // This finalize declares no throws, so failures from the superclass call are rethrown
        // unchecked through sneakyThrow.
        try {
            System.gc();

            if (loadingPanel != null) {
                loadingPanel.stop();
            }

            super.finalize();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public Translucent getSplashPanel() {
        return splashPanel;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type and the erased cast performs no
        // check, so any Throwable passes through unchanged; the return type lets callers write
        // throw sneakyThrow(t).
        throw (T) thrown;
    }
}
