/*
 * Switches Swing to a look and feel named by its fully qualified class name. The constructor
 * registers a UIManager listener so the toggle's selected state follows whichever look and feel is
 * installed. It also disables the action when the class cannot be loaded. actionPerformed builds
 * one runnable that installs the class and refreshes each component in the inherited components
 * iterable, and it runs that on the event dispatch thread.
 */
package com.daltevex.util.swing.plaf.action;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * An Action class used to switch between Look and Feels.
 */
public class ClassnameLookAndFeelAction extends LookAndFeelAction {
  /**
   * May be null, in which case isAvailable reports false and the action starts disabled.
   */
  final String className;
  /**
   * When true, actionPerformed turns on look-and-feel-drawn frame and dialog decorations before
   * installing the class.
   */
  final boolean decorated;

  public ClassnameLookAndFeelAction(String key, String name, String className) {
    this(key, name, className, false);
  }

  public ClassnameLookAndFeelAction(String key, String name, String className, boolean decorated) {
    super(key, name);
    this.className = className;
    this.decorated = decorated;

    // Any UIManager property change, including a switch made by another action, recomputes the
    // selected state.
    UIManager.addPropertyChangeListener(
        new PropertyChangeListener() {
          public void propertyChange(PropertyChangeEvent event) {
            setSelected(isCurrent());
          }
        }
    );

    setSelected(isCurrent());
    setEnabled(isAvailable());
  }

  public boolean isAvailable() {
    if (className != null) {
      // Only checks that the class can be loaded, without initializing it.
      Object o = null;

      try {
        // Passing false loads the class without running its static initializers; forName returns a
        // class or throws, so a found class yields true.
        return Class.forName(className, false, Thread.currentThread().getContextClassLoader()) != null;
      } catch (ClassNotFoundException e) {
        return false;
      } catch (UnsupportedClassVersionError e) {
        return false;
      }
    }
    return false;
  }

  public void actionPerformed(ActionEvent event) {
    Runnable runnable = new Runnable() {
      public void run() {
        // When the separate isSelected2 flag is false, the screen menu bar system property is set
        // before the switch.
        boolean fast = !isSelected2();

        if (fast) {
          System.setProperty("apple.laf.useScreenMenuBar", "true");
        }

        if (decorated) {
          // These defaults apply only to frames and dialogs created after this call.
          JFrame.setDefaultLookAndFeelDecorated(true);
          JDialog.setDefaultLookAndFeelDecorated(true);
        }

        try {
          UIManager.setLookAndFeel(className);
          // Stays null until a setter in the base class runs; then only the UIManager look and
          // feel changes.
          if (components != null) {
            for (Component component : (Iterable<Component>) components) {
              SwingUtilities.updateComponentTreeUI(component);
              if (component instanceof JFrame) {
                JFrame frame = (JFrame) component;
                frame.setVisible(false);
                frame.setVisible(true);
              }
            }
          }
        } catch (UnsupportedLookAndFeelException e) {
          // Failures are only printed, and the decoration defaults and system property set above
          // stay changed.
          System.out.println("Couldn't load " + description + " " + e);
        } catch (NoClassDefFoundError e) {
          System.out.println("Couldn't load " + description + " " + e);
        } catch (Exception e) {
          System.out.println("Couldn't load " + description + " " + e);
        }
      }
    };
    // On the event dispatch thread the switch runs at once; otherwise invokeLater queues it, and
    // actionPerformed returns before it happens.
    if (SwingUtilities.isEventDispatchThread()) {
      runnable.run();
    } else {
      SwingUtilities.invokeLater(runnable);
    }
  }

  public String getClassName() {
    return className;
  }

  public boolean isCurrent() {
    // An exact name match, so a subclass of the named look and feel does not count; with className
    // null the result is false.
    return UIManager.getLookAndFeel().getClass().getName().equals(className);
  }
}
