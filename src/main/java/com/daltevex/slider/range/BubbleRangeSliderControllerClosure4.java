package com.daltevex.slider.range;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BubbleRangeSliderControllerClosure4 implements ActionListener {
    BubbleRangeSliderController controller;

    @Override
			public void actionPerformed(ActionEvent e) {
                controller.showBubbles();
			}
		}
