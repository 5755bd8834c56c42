/*
 * Marks the controller as dragging on any drag, so the hover listener keeps the bubbles shown if
 * the mouse leaves during a drag.
 */
package com.daltevex.slider.range;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class BubbleRangeSliderControllerDragListener extends MouseMotionAdapter {
    BubbleRangeSliderController controller;

    @Override
			public void mouseDragged(MouseEvent e) {
                controller.dragging = true;
			}
		}
