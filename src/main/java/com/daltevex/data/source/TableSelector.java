/*
 * Shows a modal dialog listing the given table names, with the first one preselected. OK, Enter or
 * a double click stores the selected name and disposes the dialog, while Cancel stores null. The
 * caller reads getSelectedTable after setVisible(true) returns.
 */
package com.daltevex.data.source;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Modal dialog to pick one of the tables of a database; the selected table is null when cancelled.
 */
public class TableSelector extends JDialog {
    private final JList list;
    private String selectedTable;

    public TableSelector(List<String> tableNames) {
        setTitle("Select Table");
        // Being modal, setVisible(true) blocks the caller until the dialog is closed.
        setModal(true);
        list = new JList(tableNames.toArray());
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With an empty list nothing is selected, so OK then stores null.
        list.setSelectedIndex(0);

        final JButton okButton = new JButton("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectedTable = (String) list.getSelectedValue();
                dispose();
            }
        });
        final JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectedTable = null;
                dispose();
            }
        });
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    // A double click reuses the OK button's action, so both paths store the
                    // selection the same way.
                    okButton.doClick();
                }
            }
        });

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(new JScrollPane(list), BorderLayout.CENTER);
        panel.add(buttons, BorderLayout.SOUTH);
        setContentPane(panel);
        // Pressing Enter in the dialog triggers OK.
        getRootPane().setDefaultButton(okButton);
    }

    /**
     * Null after Cancel, after the window is closed without OK, or when nothing was selected.
     */
    public String getSelectedTable() {
        return selectedTable;
    }
}
