/*
 * Shows the bubbles again on each refresh timer tick, so they stay up while the timer runs.
 */
package com.daltevex.slider.range;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BubbleRangeSliderControllerRefreshListener implements ActionListener {
    BubbleRangeSliderController controller;

    @Override
			public void actionPerformed(ActionEvent e) {
                controller.showBubbles();
			}
		}
