/*
 * Swing action that opens a modal dialog where the user types a username and license key. It
 * checks them with SimpleLicenseModel, and on a valid result applies the license to the
 * ApplicationModel, stores both values in the resources' properties and saves them. The menu label
 * and dialog texts come from the properties, with English fallbacks, and a listener relabels the
 * action when the properties change. setResources must be called before actionPerformed, because
 * the dialog reads properties and resources without null checks.
 */
package com.daltevex.util.registration;

import com.daltevex.application.ApplicationModel;
import com.daltevex.license.LicenseModel;
import com.daltevex.license.SimpleLicenseModel;
import com.daltevex.resources.ResourcesModel;
import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public final class RegisterAction extends AbstractAction {

  private final ApplicationModel applicationModel;

  /**
   * Owner for the dialog and the expired message. If null, the dialog has no owner and
   * setLocationRelativeTo centres it on screen.
   */
  JFrame frame;

  private ResourcesModel resources;
  PropertiesModel properties;
  private final PropertiesListener propertiesListener = new PropertiesListener() {
    public void propertiesChanged(PropertiesEvent e) {
      updateActionName(e.getPropertiesModel());
    }
  };

  public RegisterAction(ApplicationModel applicationModel) {
    this.applicationModel = applicationModel;
  }

  /**
   * Moves the label listener from the old properties model to the new one, so the old model stops
   * relabelling this action. resourcesModel itself must not be null.
   */
  public void setResources(ResourcesModel resourcesModel) {
    resources = resourcesModel;

    if (properties != null) {
      properties.removePropertiesListener(propertiesListener);
    }

    properties = resourcesModel.getProperties();

    if (properties != null) {
      properties.addPropertiesListener(propertiesListener);
    }

    updateActionName(properties);
  }

  private void applyLicense(LicenseModel license) {
    applicationModel.setLicense(license);
  }

  @Override
  public final void actionPerformed(ActionEvent event) {

    // Builds and shows the dialog. Because the dialog is modal, setVisible blocks until the dialog
    // is disposed.
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        final JDialog frame1 = new JDialog(frame, (String)properties.getProperty("action.register.title", "Enter License Data"), true);
        // The window's close button does nothing. The dialog closes only through Cancel or a valid
        // registration.
        frame1.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        final RegistrationView registrationPanel = new RegistrationView(properties);

        frame1.setContentPane(registrationPanel);
        registrationPanel.getRegisterButton().addActionListener(new ActionListener () {
          @Override
          public void actionPerformed(ActionEvent e) {
            handleRegistration(registrationPanel,frame1);
          }
        });

        registrationPanel.getCancelButton().addActionListener(new ActionListener () {
          @Override
          public void actionPerformed(ActionEvent e) {
            // Cancel
            frame1.dispose();
          }
        });

        // loadLicense goes through createLicense, so a valid stored license is applied to the
        // application model here as a side effect. An expired one triggers the message before the
        // dialog appears.
        LicenseModel.State state = loadLicense(properties).getState();
        if (state == LicenseModel.State.EXPIRED) {
          showExpiredMessage(frame);
        }

        frame1.pack();
        frame1.setLocationRelativeTo(frame);
        frame1.setVisible(true);
      }
    };

    // invokeAndWait throws an Error when called on the event dispatch thread, so the runnable runs
    // directly there. Elsewhere the caller waits until the dialog closes, and failures are only
    // printed.
    if (SwingUtilities.isEventDispatchThread()) {
      runnable.run();
    } else {
      try {
        SwingUtilities.invokeAndWait(runnable);
      } catch (InterruptedException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Only a VALID state stores the typed values, saves the resources and closes the dialog. Every
   * other state shows a message chosen by state and leaves the dialog open for another try.
   */
  private void handleRegistration(RegistrationView registrationPanel, JDialog frame1) {
    // Try to register
    String username = registrationPanel.getUsername();
    String key = registrationPanel.getLicenseKey();

    LicenseModel license = createLicense(username, key);
    LicenseModel.State state = license.getState();
    if (state == LicenseModel.State.VALID) {
      // Store the data
      PropertiesModel propertiesModel = resources.getProperties();
      propertiesModel.setProperty("username", registrationPanel.getUsername());
      propertiesModel.setProperty("licensekey", registrationPanel.getLicenseKey());
      resources.save();

      frame1.dispose();
    } else if (state == LicenseModel.State.EMPTY_KEY) {
      JOptionPane.showMessageDialog(registrationPanel, properties.getProperty("action.register.empty.key", "The key is empty"));
    } else if (state == LicenseModel.State.EMPTY_USERNAME) {
      JOptionPane.showMessageDialog(registrationPanel, properties.getProperty("action.register.empty.username", "The username is empty"));
    } else if (state == LicenseModel.State.INVALID_KEY) {
      JOptionPane.showMessageDialog(registrationPanel, properties.getProperty("action.register.invalid.key", "The key is invalid"));
    } else if (state == LicenseModel.State.INVALID_LENGTH) {
      JOptionPane.showMessageDialog(registrationPanel, properties.getProperty("action.register.invalid.length", "The length of the key is invalid"));
    } else if (state == LicenseModel.State.EXPIRED) {
      // License has expired
      showExpiredMessage(registrationPanel);
    } else {
      JOptionPane.showMessageDialog(registrationPanel, properties.getProperty("action.register.unknown.error", "Unknown error"));
    }
  }

  /**
   * Shows the message on the event dispatch thread whatever thread calls it, using the same
   * direct-or-invokeAndWait choice as actionPerformed.
   */
  public void showExpiredMessage(final Component component) {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        JOptionPane.showMessageDialog(component, properties.getProperty("action.register.expired", "The key has expired"));
      }
    };

    if (SwingUtilities.isEventDispatchThread()) {
      runnable.run();
    } else {
      try {
        SwingUtilities.invokeAndWait(runnable);
      } catch (InterruptedException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }

  }

  /**
   * Has the side effect of applying a valid license to the application model before returning it.
   * loadLicense and getLicense therefore also apply valid licenses.
   */
  public LicenseModel createLicense(String username, String key) {
    final LicenseModel license = new SimpleLicenseModel(applicationModel, username, key);
    if (license.getState() == LicenseModel.State.VALID) {
      applyLicense(license);
    }
    return license;
  }

  /**
   * Falls back to "Register" when properties is null or lacks the key, then appends an ellipsis.
   * For example, a label property "Activate" gives "Activate...".
   */
  private void updateActionName(PropertiesModel properties) {
    String label = "Register";
    if (properties != null) {
      label = (String)properties.getProperty("action.register.label", label);
    }
    putValue(NAME, label + "...");
  }

  /**
   * Reads the same "username" and "licensekey" entries that handleRegistration writes, and passes
   * them unchanged to createLicense.
   */
  public LicenseModel loadLicense(PropertiesModel properties) {
    String username = (String)properties.getProperty("username");
    String key = (String)properties.getProperty("licensekey");

    return createLicense(username, key);
  }

  /**
   * Same as createLicense, including applying a valid license.
   */
  public LicenseModel getLicense(String username, String key) {
    return createLicense(username, key);
  }
}
