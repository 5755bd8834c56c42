package com.daltevex.util.logging;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Shows the logged lines in a text area.
 */
public class SimpleLogView extends LogView {
    private final JTextArea textArea = new JTextArea();
    private final boolean autoScroll;

    /**
     * @param owner      the window holding the view
     * @param autoScroll whether the view scrolls to each new line
     */
    public SimpleLogView(Component owner, boolean autoScroll) {
        this.autoScroll = autoScroll;
        textArea.setEditable(false);
        setLayout(new BorderLayout());
        add(new JScrollPane(textArea), BorderLayout.CENTER);
    }

    @Override
    public void appendText(final String text) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                textArea.append(text);
                if (autoScroll) {
                    textArea.setCaretPosition(textArea.getDocument().getLength());
                }
            }
        });
    }
}
