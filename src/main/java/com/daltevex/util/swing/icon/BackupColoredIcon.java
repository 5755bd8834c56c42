package com.daltevex.util.swing.icon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;

import javax.swing.Icon;

/**
 * Fills a shape in fillColor chosen by the shape code: 0 for a rectangle, 1 for an oval, or 2 for
 * a diamond whose corners lie at the midpoints of its bounding box's edges; any other code paints
 * nothing. The shape's box starts at (x + offsetX, y + offsetY) and is shapeWidth by shapeHeight
 * in size, separate from the reported icon size.
 */
public class BackupColoredIcon implements Icon {
   private Color fillColor;
   private int iconWidth;
   private int iconHeight;
   private int offsetX;
   private int offsetY;
   private int shapeWidth;
   private int shapeHeight;
   private int shape;

   @Override
   public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
	  g.setColor(fillColor);
	  switch (shape) {
		 case 0:
			g.fillRect(x + offsetX, y + offsetY, shapeWidth, shapeHeight);
			break;
		 case 1:
			g.fillOval(x + offsetX, y + offsetY, shapeWidth, shapeHeight);
			break;
		 case 2:
			final Polygon polygon = new Polygon();
			// With offsets 0 and a 10x8 box, the corners are (5, 0), (10, 4), (5, 8) and (0, 4);
			// integer division rounds the midpoints of odd sizes down.
			polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY);
			polygon.addPoint(x + offsetX + shapeWidth, y + offsetY + shapeHeight / 2);
			polygon.addPoint(x + offsetX + shapeWidth / 2, y + offsetY + shapeHeight);
			polygon.addPoint(x + offsetX, y + offsetY + shapeHeight / 2);
			g.fillPolygon(polygon);
			break;
	  }
   }

   @Override
   public int getIconWidth() {
	  return iconWidth;
   }

   @Override
   public int getIconHeight() {
	  return iconHeight;
   }
}
