/*
 * Keeps the focus button view's focused flag in step with permanent focus changes and repaints on
 * each. Temporary changes, such as a window losing activation, are ignored, so the focus look
 * stays.
 */
package com.daltevex.button;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class FocusButtonViewFocusListener implements FocusListener {
    @Override
    public void focusGained(FocusEvent focusEvent) {
        if (!focusEvent.isTemporary()) {
            view.focused = true;
            view.repaint();
        }
    }

    @Override
    public void focusLost(FocusEvent focusEvent) {
        if (!focusEvent.isTemporary()) {
            view.focused = false;
            view.repaint();
        }
    }

    FocusButtonView view;
}
