package com.daltevex.button.state;

import javax.swing.JPanel;

/**
 * The view of a button that steps through the states of a {@link StateButtonModel}.
 */
public abstract class StateButtonView extends JPanel {
}
