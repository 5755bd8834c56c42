/*
 * Runs when the controller's hide timer fires. getMousePosition returns null when the pointer is
 * outside a component, so a non-null result on the anchor or on either spinner keeps the spinners
 * up, and a spinner that is still null counts as not hovered.
 */
package com.daltevex.slider.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NumericInputControllerHideTimerListener implements ActionListener {
    NumericInputController controller;

    @Override
		public void actionPerformed(ActionEvent e) {

            // Hide the spinners once the mouse is over neither the anchor nor a spinner
            if (controller.anchor.getMousePosition() == null &&
                    ((controller.lowSpinner == null ||
                            controller.lowSpinner.getMousePosition() == null) &&
                            (controller.highSpinner == null ||
                                    controller.highSpinner.getMousePosition() == null))) {

                    controller.hideSpinners();

            }

		}
}
