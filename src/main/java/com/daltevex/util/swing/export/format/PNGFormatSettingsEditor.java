/*
 * Builds a small form with two combo boxes, one for the screen DPI and one for the output DPI,
 * each filled with a fixed set of DPI choices. Callers read the selections through getScreenDpi
 * and getOutputDpi and embed the form returned by getPanel. The constructor must call initLayout
 * before anything else, because that method creates the panel and both combo boxes that the rest
 * of the constructor fills.
 */
package com.daltevex.util.swing.export.format;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PNGFormatSettingsEditor {
    private JComboBox outputDpiBox;
    private JPanel panel;
    private JComboBox screenDpiBox;

    public PNGFormatSettingsEditor() {
        // Creates the combo boxes; calling addItem before this would throw a NullPointerException
        // on the still-null fields.
        initLayout();
        screenDpiBox.addItem(new DPI(72));
        screenDpiBox.addItem(new DPI(96));
        screenDpiBox.addItem(new DPI(120));
        try {
            // getScreenResolution throws HeadlessException when no display is present, and 72 DPI
            // is then chosen instead.
            final int screenResolution = Toolkit.getDefaultToolkit().getScreenResolution();
            // JComboBox only changes an uneditable selection when an item in the list equals the
            // given object. A resolution that matches no item therefore leaves the first item
            // added (72) selected, so the getters never return null.
            screenDpiBox.setSelectedItem(new DPI(screenResolution));
        } catch (HeadlessException e) {
            screenDpiBox.setSelectedItem(new DPI(72));
        }

        // The output list is wider than the screen list, running up to 1200 DPI for print-quality
        // exports, and its default is chosen the same way as the screen box's.
        outputDpiBox.addItem(new DPI(32.4f));
        outputDpiBox.addItem(new DPI(72));
        outputDpiBox.addItem(new DPI(96));
        outputDpiBox.addItem(new DPI(120));
        outputDpiBox.addItem(new DPI(150));
        outputDpiBox.addItem(new DPI(300));
        outputDpiBox.addItem(new DPI(600));
        outputDpiBox.addItem(new DPI(1200));
        try {
            final int screenResolution = Toolkit.getDefaultToolkit().getScreenResolution();
            outputDpiBox.setSelectedItem(new DPI(screenResolution));
        } catch (HeadlessException e) {
            outputDpiBox.setSelectedItem(new DPI(72));
        }
    }

    public DPI getScreenDpi() {
        // Returns the selected item cast to DPI; only DPI objects are ever added, so the cast
        // holds.
        return (DPI)screenDpiBox.getSelectedItem();
    }

    public DPI getOutputDpi() {
        return (DPI)outputDpiBox.getSelectedItem();
    }

    public JPanel getPanel() {
        return panel;
    }

    // Builds the form: screen and output DPI selectors in a grid.
    private void initLayout() {
        panel = new JPanel();
        // The grid is 3 by 3: row 0 holds the screen DPI selector and row 1 the output DPI
        // selector. A spacer in row 2 takes up any extra height and one in column 2 takes up any
        // extra width, which keeps the controls at the top left. A gap of -1 selects the layout's
        // default spacing.
        panel.setLayout(new GridLayoutManager(3, 3, new Insets(0, 0, 0, 0), -1, -1));
        final JLabel label1 = new JLabel();
        label1.setText("Output DPI: ");
        panel.add(label1, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        final Spacer spacer1 = new Spacer();
        panel.add(spacer1, new GridConstraints(1, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_WANT_GROW, 1, null, null, null, 0, false));
        final Spacer spacer2 = new Spacer();
        panel.add(spacer2, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null, 0, false));
        outputDpiBox = new JComboBox();
        panel.add(outputDpiBox, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        final JLabel label2 = new JLabel();
        label2.setText("Screen DPI:");
        panel.add(label2, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        screenDpiBox = new JComboBox();
        panel.add(screenDpiBox, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
    }
}
