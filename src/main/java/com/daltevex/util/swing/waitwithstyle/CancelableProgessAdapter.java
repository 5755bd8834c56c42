/*
 * Gives a CancelableAdaptee a Cancel button on its container. createCancelButton builds the button
 * and returns it without storing it; the show, place and remove methods act only on the
 * cancelButton field. When the adaptee is a JComponent with a root pane, a listener records the
 * default button that gets replaced. Clicking Cancel calls the adaptee's cancel and puts that
 * default button back. Adding and removing the button are queued on the event dispatch thread with
 * invokeLater.
 */
package com.daltevex.util.swing.waitwithstyle;

import java.awt.Cursor;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CancelableProgessAdapter implements InfiniteProgressAdapter {

    protected CancelableAdaptee adaptee;

    protected JButton cancelButton;

    /**
     * The last default button replaced by a button other than cancelButton; cleared after each
     * Cancel click.
     */
    protected JButton previousDefaultButton;

    /**
     * Root pane found in createCancelButton; it stays null when the adaptee is not a JComponent or
     * has no root pane yet.
     */
    JRootPane rootPane;

    protected JButton createCancelButton() {
        if (adaptee instanceof JComponent) {
            rootPane = ((JComponent) adaptee).getRootPane();
            if (rootPane != null)
                rootPane.addPropertyChangeListener(new DefaultButtonListener(this));
        }

        JButton cancelButton = new JButton("Cancel");
        // The default cursor is set so the button does not take on a wait cursor shown over the
        // container.
        cancelButton.setCursor(Cursor.getDefaultCursor());
        cancelButton.addActionListener(new CancelListener(this));

        return cancelButton;
    }

    /**
     * No-op; cancelling runs through CancelListener, which calls the adaptee directly.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void removeCancelButton() {
        if (cancelButton != null) {
            SwingUtilities.invokeLater(new CancelButtonRemover(this));
        }
    }

    @Override
    public void placeCancelButton(double width) {
        if (cancelButton != null) {
            // An 80 by 21 button centred horizontally, with width used as the vertical offset: for
            // a 400-pixel container and width 120, the bounds are x 160, y 130.
            Rectangle rectangle = new Rectangle((int) (adaptee.getContainer().getWidth() / 2 - 80.0 / 2), (int) width + 10, 80, 21);
            cancelButton.setBounds(rectangle);
        }
    }

    @Override
    public void showCancelButton() {
        SwingUtilities.invokeLater(new CancelButtonAdder(this));
    }

    static class DefaultButtonListener implements PropertyChangeListener {
      final CancelableProgessAdapter adapter;

      DefaultButtonListener(CancelableProgessAdapter adapter) {
        this.adapter = adapter;
      }

      @Override
      public void propertyChange(PropertyChangeEvent e) {
        if ("defaultButton".equals(e.getPropertyName())) {
            // The old value is the button being replaced; it is kept unless it is the cancel
            // button, so restoring never gives the default back to Cancel.
            JButton button = (JButton) e.getOldValue();
              if (button != this.adapter.cancelButton)
                this.adapter.previousDefaultButton = button;
           }
         }

    }

    static class CancelListener implements ActionListener {
      final CancelableProgessAdapter adapter;

      CancelListener(CancelableProgessAdapter adapter) {
        this.adapter = adapter;
      }

      @Override
      public void actionPerformed(ActionEvent e) {
        this.adapter.adaptee.cancel();

        if (this.adapter.rootPane != null)
        {
          // The saved default is restored, then forgotten so a later click does not restore it
          // again.
          if (this.adapter.previousDefaultButton != null)
            this.adapter.rootPane.setDefaultButton(this.adapter.previousDefaultButton);
          this.adapter.previousDefaultButton = null;
        }
      }
    }

    static class CancelButtonRemover implements Runnable {
      final CancelableProgessAdapter adapter;

      CancelButtonRemover(CancelableProgessAdapter adapter) {
        this.adapter = adapter;
      }

      @Override
      public void run() {
         this.adapter.adaptee.getContainer().remove(this.adapter.cancelButton);
      }
    }

    static class CancelButtonAdder implements Runnable {
      final CancelableProgessAdapter adapter;

      CancelButtonAdder(CancelableProgessAdapter adapter) {
        this.adapter = adapter;
      }

      @Override
      public void run() {
        // Checked again because the field may change before this queued task runs.
        if (this.adapter.cancelButton != null) {
          this.adapter.adaptee.getContainer().add(this.adapter.cancelButton);
        }
      }
    }
}
