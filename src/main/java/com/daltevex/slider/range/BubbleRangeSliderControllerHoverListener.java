/*
 * Drives bubble visibility from hover and drag state shared with the drag listener: entering
 * starts the refresh timer, and exiting hides the bubbles unless a drag is active.
 */
package com.daltevex.slider.range;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class BubbleRangeSliderControllerHoverListener extends MouseAdapter {
    BubbleRangeSliderController controller;

    @Override
			public void mouseEntered(MouseEvent e) {
                controller.hovering = true;
				controller.refreshTimer.start();
			}

            @Override
            public void mouseReleased(MouseEvent e) {
                // A drag that ended outside the slider hides the bubbles here, and dragging is
                // then reset in every case.
                if (!controller.hovering && controller.dragging) {
                    controller.refreshTimer.stop();
                    controller.hideBubbles();
                }

                controller.dragging = false;
			}

			@Override
			public void mouseExited(MouseEvent e) {
                controller.hovering = false;
				if (!controller.dragging) {
                    controller.refreshTimer.stop();
				    controller.hideBubbles();
                }
			}
		}
