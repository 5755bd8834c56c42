/*
 * Builds a form with labelled fields for the user name and the license key above right-aligned
 * Register and Cancel buttons, taking every text from the properties model with English fallbacks.
 * The view holds no logic: callers attach their own listeners to the exposed buttons and read the
 * two field texts when needed.
 */
package com.daltevex.util.registration;

import com.daltevex.resources.properties.PropertiesModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel to enter the user name and the license key.
 */
public class RegistrationView extends JPanel {
    private final JTextField usernameField = new JTextField(30);
    private final JTextField licenseKeyField = new JTextField(30);
    private final JButton registerButton;
    private final JButton cancelButton;

    public RegistrationView(PropertiesModel properties) {
        // Ten pixel vertical gap between the fields and the button row.
        super(new BorderLayout(0, 10));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // Two rows of label and field, filled row by row, so the order of the adds decides which
        // label sits beside which field.
        JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
        // The cast requires the property value to be a String, or it throws ClassCastException.
        fields.add(new JLabel((String) properties.getProperty("action.register.username", "User name")));
        fields.add(usernameField);
        fields.add(new JLabel((String) properties.getProperty("action.register.key", "License key")));
        fields.add(licenseKeyField);
        add(fields, BorderLayout.CENTER);

        registerButton = new JButton((String) properties.getProperty("action.register.register", "Register"));
        cancelButton = new JButton((String) properties.getProperty("action.register.cancel", "Cancel"));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(registerButton);
        buttons.add(cancelButton);
        add(buttons, BorderLayout.SOUTH);
    }

    public JButton getRegisterButton() {
        return registerButton;
    }

    public JButton getCancelButton() {
        return cancelButton;
    }

    /**
     * Text as typed, not trimmed; empty when nothing was entered.
     */
    public String getUsername() {
        return usernameField.getText();
    }

    public String getLicenseKey() {
        return licenseKeyField.getText();
    }
}
