package com.daltevex.button;

import javax.swing.JPanel;

/**
 * The view of a button: a panel, so opaque views get their background filled before they paint.
 * <p>
 * Related classes: {@link ButtonModel}, {@link ButtonController}
 * </p>
 */
public abstract class ButtonView extends JPanel {
}
