/*
 * Switches the wizard's display to one task model. It sets the frame title and subtitle from the
 * model's title, shows or hides the description, then rebuilds the content panel around the
 * model's component and the button panel around the model's buttons. Both panels are hidden while
 * they are rebuilt and shown again afterwards, and the wizard is then revalidated and repainted.
 * In the button row, the optional sidebar comes first with a fixed constraint, then a transparent
 * spacer with a relative constraint, then every model button in index order with a preferred-size
 * constraint.
 */
package com.daltevex.util.wizard;

import com.daltevex.layoutmanager.FixedProportionalConstraint;
import com.daltevex.layoutmanager.HorizontalProportionalLayoutManager;
import com.daltevex.layoutmanager.PreferredProportionalConstraint;
import com.daltevex.layoutmanager.RelativeProportionalConstraint;

import javax.swing.JPanel;
import javax.swing.OverlayLayout;

class SimpleWizardShowModelTask implements Runnable {
    TaskModel model;
    SimpleWizard wizard;

    @Override
    public void run() {
        // Ustaw tytuł główny okna i UI
        if (model.getTitle() != null) {
            // With baseTitle "Setup" and model title "Files", the frame reads "Setup - Files"; a
            // null title leaves baseTitle alone and hides the subtitle.
            wizard.frame.setTitle(wizard.baseTitle + " - " + model.getTitle());
            wizard.subtitleLabel.setText(model.getTitle());
            wizard.subtitleLabel.setVisible(true);
        } else {
            wizard.frame.setTitle(wizard.baseTitle);
            wizard.subtitleLabel.setVisible(false);
        }
        if (model.getDescription() != null) {
            wizard.descriptionArea.setText(model.getDescription());
            wizard.descriptionArea.setVisible(true);
        } else {
            wizard.descriptionArea.setVisible(false);
        }
        wizard.mainPanel.repaint();

        // Ukrycie panelu
        wizard.contentPanel.setVisible(false);
        wizard.buttonPanel.setVisible(false);

        // Removing the previous model's component first matters because OverlayLayout stacks
        // children, so a leftover component would be drawn together with the new one.
        wizard.contentPanel.removeAll();

        // Layout do składania zawartości
        wizard.contentPanel.setLayout(new OverlayLayout(wizard.contentPanel));
        wizard.contentPanel.add(model.getComponent());
        wizard.contentPanel.validate();

        // Czyszczenie przycisków ---------------------------------------------------------------
        wizard.buttonPanel.removeAll();

        // Layout do składania przycisków
        wizard.buttonPanel.setLayout(new HorizontalProportionalLayoutManager());

        // The sidebar is optional; when it is null, the row starts with the spacer.
        if (wizard.sidebar != null) wizard.buttonPanel.add(wizard.sidebar, new FixedProportionalConstraint(0xAA, 0, 0, 0, 0));

        // Separator
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        wizard.buttonPanel.add(panel, new RelativeProportionalConstraint());

        // Dodawanie przycisków
        for (int i = 0; i < model.getButtonCount(); i++) {
            wizard.buttonPanel.add(model.getButton(i), new PreferredProportionalConstraint(5, 5, 5, 5));
        }
        // Validating each panel while it is still hidden lays out the new children before the
        // panel reappears.
        wizard.buttonPanel.validate();

        // Teraz można pokazać panel
        wizard.contentPanel.setVisible(true);
        wizard.buttonPanel.setVisible(true);

        // A final validate and repaint of the whole wizard picks up the size changes from the
        // title, description and both panels.
        wizard.validate();
        wizard.repaint();
    }
}
