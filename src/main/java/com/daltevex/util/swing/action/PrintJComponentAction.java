/*
 * Prints a component through the standard Java print dialogs. The action is enabled only while a
 * component is set and print-job access is allowed. The accelerator is P with the platform's menu
 * shortcut modifier. Performing it turns off double buffering, offers a landscape A4 page dialog
 * and then a print dialog, and finally turns buffering back on.
 */
package com.daltevex.util.swing.action;

import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.logging.Logging;
import com.daltevex.util.swing.print.A4PortraitPaper;
import com.daltevex.util.swing.print.JComponentPrintable;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.RepaintManager;

/**
 * Action to print the specified {@link java.awt.Component}.
 *
 * <h3>Properties</h3>
 *
 * <pre>
 * action.print.label=Print
 * </pre>
 *
 */
public class PrintJComponentAction extends AbstractAction {
    private Component component;

    public PrintJComponentAction(PropertiesModel properties) {
        this(null, properties);
    }

    public PrintJComponentAction(Component c, final PropertiesModel properties) {
        updateName(properties);

        if (properties != null) {
            properties.addPropertiesListener(new PropertiesListener() {
                public void propertiesChanged(PropertiesEvent e) {
                    updateName(properties);
                }
            });
        }

        component = c;

        // Must come after the component is assigned, because enablement depends on it.
        updateEnabled();

        putValue(AbstractAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        putValue(AbstractAction.MNEMONIC_KEY, new Integer('P'));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        PrinterJob printJob = PrinterJob.getPrinterJob();

        JComponentPrintable painter = new JComponentPrintable(component, false);

        // Disable double buffering while printing
        disableDoubleBuffering(component);
        printJob.setPrintable(painter);

        // Default to landscape print and A4 paper
        final PageFormat defaultFormat = printJob.defaultPage();
        // Landscape is set together with an A4 paper object, and the page dialog starts from this
        // format.
        defaultFormat.setOrientation(PageFormat.LANDSCAPE);
        defaultFormat.setPaper(new A4PortraitPaper());

        // pageDialog returns the format it was given when cancelled, so a cancelled page dialog
        // still prints with the landscape A4 default.
        final PageFormat pageFormat = printJob.pageDialog(defaultFormat);
        if (!pageFormat.equals(defaultFormat)) {
            printJob.setPrintable(painter, pageFormat);
        } else {
            printJob.setPrintable(painter, defaultFormat);
        }

        // Printing happens only if the user confirms. A PrinterException is handed to the logging
        // handler instead of propagating.
        if (printJob.printDialog()) {
            try {
                printJob.print();
            } catch (PrinterException exception) {
                Logging.getInstance().handleException(exception);
            }
        }

        // Restores double buffering whether the print dialog was confirmed or cancelled.
        enableDoubleBuffering(component);
    }

    public void setComponent(Component c) {
        this.component = c;

        updateEnabled();
    }

    private void updateEnabled() {
        // Any exception from the security check disables the action even when a component is set.
        boolean enabled = component != null;

        try {
            SecurityManager sm = System.getSecurityManager();
            if (sm != null) {
                sm.checkPrintJobAccess();
            }
            setEnabled(enabled);

        } catch (Exception e) {
            setEnabled(false);
        }
    }

    private void updateName(PropertiesModel properties) {
        String name = "Print...";
        // Example: action.print.label=Drucken gives "Drucken...". Without the property the name is
        // "Print...".
        if (properties != null && properties.hasProperty("action.print.label")) {
            name = (String) properties.getProperty("action.print.label") + "...";
        }
        putValue(Action.NAME, name);
    }

    public static void disableDoubleBuffering(Component c) {
        // Buffering is switched on the RepaintManager returned for c, so painting goes straight to
        // the print graphics instead of an offscreen image.
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(false);
    }

    public static void enableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }

}
