/*
 * Restarts the controller's hide timer whenever the watched component is hidden, so the spinners
 * get a fresh hide check.
 */
package com.daltevex.slider.controller;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class NumericInputControllerHiddenListener extends ComponentAdapter {
    NumericInputController controller;

    @Override
			public void componentHidden(ComponentEvent e) {
                controller.hideTimer.restart();
			}
		}
