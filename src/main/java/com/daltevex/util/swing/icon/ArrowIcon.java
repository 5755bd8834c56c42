/*
 * Draws a filled triangular arrow pointing north, south, east or west, using the SwingConstants
 * values, with a shadow line or copy when not pressed. paintIcon works out the arrow size as the
 * smaller icon dimension minus 6, but never less than 2. It places the arrow's origin one pixel
 * right of and below the icon's centre and hands over to paintArrow. paintArrow shifts the
 * graphics to that origin and draws the triangle as a series of lines that grow or shrink by one
 * pixel on each side. It then undoes the shift and restores the colour it found. A direction value
 * matching none of the four cases draws nothing.
 */
package com.daltevex.util.swing.icon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 * An icon that draws an arrow facing in north, east, south, or west.
 */
public class ArrowIcon implements Icon, SwingConstants {
   protected int direction;
   private Color normalColor;
   private Color pressedColor;
   private Color shadowColor;
   private int width;
   private int height;
   private boolean pressed;

   @Override
   public int getIconHeight() {
      return height;
   }

   @Override
   public int getIconWidth() {
      return width;
   }

   /**
    * Paints the icon transformed.
    *
    * @param   c           	The component on which the icon is painted.
    * @param   g           	The graphics used for painting.
    * @param   x           	The x position of the icon.
    * @param   y           	The y position of the icon.
    */
   @Override
   public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
	  g.setColor(Color.black);

	  final int width = this.width;
	  final int height = this.height;

	  final Color color = g.getColor();
	  // For a 16x16 icon this gives min(10, 10) = 10; for anything 8 pixels or smaller the floor
	  // of 2 applies.
	  final int size = Math.max(Math.min(height - 6, width - 6), 2);
	  // For a 16x16 icon painted at (0, 0), the origin is (9, 9).
	  paintArrow(g, x + width / 2 + 1, y + height / 2 + 1, size, direction, pressed);
	  g.setColor(color);
   }

   /**
    * Draws an arrow icon.
    */
   public void paintArrow(final Graphics g, final int xo, final int yo, final int size, final int direction, final boolean pushed) {
	  final Color oldColor = g.getColor();
	  int mid, i, j;

	  j = 0;
	  final int mSize = Math.max(size, 2);
	  // mid is the tip's offset across the arrow's axis; with mSize 10, mid is 4, so every line is
	  // centred on column or row 4.
	  mid = mSize / 2 - 1;

	  g.translate(xo, yo);

	  if (pushed)
		 g.setColor(pressedColor);
	  else
		 g.setColor(normalColor);

	  switch (direction) {
		 case NORTH:
			// Row i spans from mid - i to mid + i, so row 0 is the single-pixel tip and each later
			// row is two pixels wider; with mSize 10 the last row is 19 pixels wide.
			for (i = 0; i < mSize; i++) {
			   g.drawLine(mid - i, i, mid + i, i);
			}
			if (!pushed) {
			   g.setColor(shadowColor);
			   // After the loop i equals mSize, so the shadow falls one row below the base,
			   // starting two pixels in from its left end.
			   g.drawLine(mid - i + 2, i, mid + i, i);
			}
			break;
		 case SOUTH:
			j = 0;
			if (!pushed) {
			   // The shadow copy is drawn first, shifted by (1, 1), and the main triangle is
			   // painted over it, so only its lower and right edges show.
			   g.translate(1, 1);
			   g.setColor(shadowColor);
			   for (i = mSize - 1; i >= 0; i--) {
				  g.drawLine(mid - i, j, mid + i, j);
				  j++;
			   }
			   g.translate(-1, -1);
			   g.setColor(normalColor);
			}

			j = 0;
			// The rows start at the widest, 2 * (mSize - 1) + 1 pixels, and narrow to the
			// single-pixel tip at row mSize - 1.
			for (i = mSize - 1; i >= 0; i--) {
			   g.drawLine(mid - i, j, mid + i, j);
			   j++;
			}

			break;

		 case EAST:
			j = 0;
			if (!pushed) {
			   g.translate(1, 1);
			   g.setColor(shadowColor);
			   for (i = mSize - 1; i >= 0; i--) {
				  g.drawLine(j, mid - i, j, mid + i);
				  j++;
			   }
			   g.translate(-1, -1);
			   g.setColor(normalColor);
			}

			j = 0;
			// The same construction as SOUTH turned on its side: columns shrink from the widest at
			// column 0 to the tip at column mSize - 1.
			for (i = mSize - 1; i >= 0; i--) {
			   g.drawLine(j, mid - i, j, mid + i);
			   j++;
			}

			break;

		 case WEST:
			for (i = 0; i < mSize; i++) {
			   // Column i spans from mid - i to mid + i, so the tip is at column 0 and the arrow
			   // widens to the right.
			   g.drawLine(i, mid - i, i, mid + i);
			}
			if (!pushed) {
			   g.setColor(shadowColor);
			   // As with NORTH, i equals mSize here, so the shadow is the column just past the
			   // base, starting two pixels below its top.
			   g.drawLine(i, mid - i + 2, i, mid + i);
			}
			break;

	  }

	  // Undoes the shift and colour change so that the caller's Graphics is left as it was passed
	  // in.
	  g.translate(-xo, -yo);
	  g.setColor(oldColor);
   }
}
