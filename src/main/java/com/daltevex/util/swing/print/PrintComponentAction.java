/*
 * Prints a component through a PrinterJob. actionPerformed offers a page dialog preset to
 * landscape and attaches a JComponentPrintable that scales the component to the page while keeping
 * its aspect ratio. It prints once the user confirms the print dialog. Swing double buffering is
 * turned off on the component's RepaintManager before the dialogs and turned back on in a finally
 * block, including after a PrinterException.
 */
package com.daltevex.util.swing.print;

import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.logging.Logging;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.RepaintManager;

/**
 * Action that prints a component.
 */
public class PrintComponentAction extends AbstractAction {

    /**
     * Parent component.
     */
    private Component component;

    private String propertyKey;

    public PrintComponentAction() {
        super();
    }

    /**
     * Names the action "Print..." since no properties model is given, then sets the component and
     * the enabled state.
     */
    public PrintComponentAction(Component component) {
        this();
        updateName(null);
        setComponent(component);
    }

    /**
     * Prints the component after asking the user for the page format.
     */
    public void actionPerformed(ActionEvent evt) {
        if (this.component != null) {

            //Get a PrinterJob
            try {

                PrinterJob job =  PrinterJob.getPrinterJob();

                disableDoubleBuffering(component);

                //Ask user for page format (e.g., portrait/landscape)
                PageFormat pageFormat = job.defaultPage();
                pageFormat.setOrientation(PageFormat.LANDSCAPE);
                PageFormat newPageFormat = job.pageDialog(pageFormat);

                // pageDialog returns the original object when the user cancels, so that case keeps
                // the landscape default; otherwise the returned format holds the user's choice.
                if (!newPageFormat.equals(pageFormat)) {
                    job.setPrintable(createPrintable(), newPageFormat);
                } else {
                    job.setPrintable(createPrintable(), pageFormat);
                }

                //Let the user cancel printing.
                if (job.printDialog()) {
                    job.print();
                }
            } catch (PrinterException ex) {
                Logging.getInstance().handleException(ex);
            } finally {
                // Re-enables buffering unconditionally, even if it was off before this action ran.
                enableDoubleBuffering(component);
            }
        }
    }

    private JComponentPrintable createPrintable() {
        return new JComponentPrintable(component, true);
    }

    public void setComponent(Component component) {
        this.component = component;
        setEnabled(component != null);
    }

    /**
     * A value from the model gets "..." appended, to match the default "Print..." label.
     */
    private void updateName(PropertiesModel propertiesModel) {
        String name = "Print...";
        if (propertiesModel != null && propertiesModel.hasProperty(propertyKey)) {
            name = (String) propertiesModel.getValue(propertyKey) + "...";
        }
        putValue(Action.NAME, name);
    }

    /**
     * Changes the RepaintManager serving the component rather than the component alone, so other
     * components using that manager are affected too.
     */
    public static void disableDoubleBuffering(Component component) {
        RepaintManager currentManager = RepaintManager.currentManager(component);
        currentManager.setDoubleBufferingEnabled(false);
    }

    public static void enableDoubleBuffering(Component component) {
        RepaintManager currentManager = RepaintManager.currentManager(component);
        currentManager.setDoubleBufferingEnabled(true);
    }

    /**
     * Package-level entry to the private renaming method.
     */
    static void updateName(PrintComponentAction action, PropertiesModel model) {
        action.updateName(model);
    }

}
