/*
 * Shows the low and high spinners when the mouse enters and restarts the shared hide timer when it
 * leaves.
 */
package com.daltevex.slider.controller;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NumericInputControllerHoverListener extends MouseAdapter {
    NumericInputController controller;

    @Override
			public void mouseEntered(MouseEvent e) {
                // Stopping the timer first keeps a pending hide from firing just after the
                // spinners are shown.
                controller.hideTimer.stop();
                controller.showSpinner(controller.getLowSpinner(),  controller.lowPosition, controller.lowPositioned);
                controller.showSpinner(controller.getHighSpinner(),  controller.highPosition, controller.highPositioned);

			}

            @Override
            public void mouseExited(MouseEvent e) {
                controller.hideTimer.restart();
			}
		}
