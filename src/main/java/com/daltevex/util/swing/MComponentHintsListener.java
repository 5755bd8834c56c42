/*
 * Repaints its component on every rendering hints event; the component field must be set before
 * registering.
 */
package com.daltevex.util.swing;

import com.daltevex.util.java2d.RenderingHintsEvent;
import com.daltevex.util.java2d.RenderingHintsListener;

class MComponentHintsListener implements RenderingHintsListener {

    MComponent component;

    @Override
    public void hintsChanged(RenderingHintsEvent e) {
        component.repaint();
    }

}
