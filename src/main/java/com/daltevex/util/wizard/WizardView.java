package com.daltevex.util.wizard;

import javax.swing.JPanel;

/**
 * The view of a wizard.
 */
public class WizardView extends JPanel {
}
