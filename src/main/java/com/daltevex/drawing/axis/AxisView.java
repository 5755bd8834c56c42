package com.daltevex.drawing.axis;

import javax.swing.JComponent;

/**
 * Shows values on an axis.
 */

public abstract class AxisView extends JComponent {

    /**
     * Returns the number of digits that labels may use.
     *
     * @return number of digits
     */
    public abstract int getLabelDigits();
}
