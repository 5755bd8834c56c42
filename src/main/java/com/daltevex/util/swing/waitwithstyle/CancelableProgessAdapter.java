package com.daltevex.util.swing.waitwithstyle;

import java.awt.Cursor;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

public class CancelableProgessAdapter implements InfiniteProgressAdapter {

    protected CancelableAdaptee adaptee;

    protected JButton cancelButton;

    protected JButton previousDefaultButton;

    JRootPane rootPane;

    protected JButton createCancelButton() {
        if (adaptee instanceof JComponent) {
            rootPane = ((JComponent) adaptee).getRootPane();
            if (rootPane != null)
                rootPane.addPropertyChangeListener(new CancelableProgessAdapter$1(this));
        }

        JButton cancelButton = new JButton("Cancel");
        cancelButton.setCursor(Cursor.getDefaultCursor());
        cancelButton.addActionListener(new CancelableProgessAdapter$2(this));

        return cancelButton;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void removeCancelButton() {
        if (cancelButton != null) {
            SwingUtilities.invokeLater(new CancelableProgessAdapter$3(this));
        }
    }

    @Override
    public void placeCancelButton(double width) {
        if (cancelButton != null) {
            Rectangle rectangle = new Rectangle((int) (adaptee.getContainer().getWidth() / 2 - 80.0 / 2), (int) width + 10, 80, 21);
            cancelButton.setBounds(rectangle);
        }
    }

    @Override
    public void showCancelButton() {
        SwingUtilities.invokeLater(new CancelableProgessAdapter$4(this));
    }
}
