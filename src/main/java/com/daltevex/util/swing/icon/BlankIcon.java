package com.daltevex.util.swing.icon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A square icon of the given size that paints nothing, or only a one-pixel outline when a border
 * colour is set; the no-argument constructor gives 11 pixels with no border.
 */
public class BlankIcon implements Icon {
	private Color borderColor;
	private int size;

	public BlankIcon() {
		this(null, 11);
	}

	public BlankIcon(Color borderColor, int size) {
		this.borderColor = borderColor;
		this.size = size;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		if (borderColor != null) {
			g.setColor(borderColor);
			// drawRect covers width + 1 pixels, so size - 1 keeps the outline inside the icon:
			// size 11 draws exactly 11 pixels across.
			g.drawRect(x, y, size - 1, size - 1);
		}
	}

	@Override
	public int getIconWidth() {
		return size;
	}

	@Override
	public int getIconHeight() {
		return size;
	}
}
