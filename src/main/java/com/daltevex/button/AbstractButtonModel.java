/*
 * Base model that keeps a selected flag and a list of listeners, and notifies the listeners
 * synchronously on the calling thread, in the order they registered.
 */
package com.daltevex.button;

import java.util.Enumeration;
import java.util.Vector;

public abstract class AbstractButtonModel implements ButtonModel {

    @Override
    public void press(Object source) {
        // Each press notifies listeners without reading or changing the selected or enabled flag.
        firePressed(new ButtonEvent(source, this));
    }

    @Override
    public void setSelected(Object source, boolean isSelected) {
        // Events fire only on a real change, so setting the same value twice notifies nobody the
        // second time.
        if (selected != isSelected) {
            selected = isSelected;
            fireStateChanged(new ButtonEvent(source, this));
        }
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void addListener(ButtonListener l) {
        // Duplicates are kept, so a listener added twice is called twice for each event.
        listeners.addElement(l);
    }

    private void firePressed(ButtonEvent e) {
        final Enumeration ll = listeners.elements();
        while (ll.hasMoreElements()) {
            ((ButtonListener) ll.nextElement()).buttonPressed(e);
        }
    }

    private void fireStateChanged(ButtonEvent e) {
        final Enumeration ll = listeners.elements();
        while (ll.hasMoreElements()) {
            ((ButtonListener) ll.nextElement()).stateChanged(e);
        }
    }

    private boolean selected = false;
    /**
     * Starts true, and no code in this class changes it.
     */
    private boolean enabled = true;
    private Vector listeners = new Vector();

}
