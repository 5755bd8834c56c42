/*
 * Runnable that prints a component into a graphics context, printing a table's header first.
 */
package com.daltevex.util.swing.export.format;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTable;

class AbstractExportFormat$1 implements Runnable {
	final Component component;
	final Graphics graphics;
	final AbstractExportFormat format;

	AbstractExportFormat$1(AbstractExportFormat f, Component c, Graphics g) {
		this.format = f;
		this.component = c;
		this.graphics = g;
	}

	@Override
	public void run() {
		if (this.component instanceof JTable) {
		  JTable table = (JTable) this.component;
		  table.getTableHeader().print(this.graphics);
		  // Shifts the origin down by the header height so the body is drawn beneath the header
		  // rather than over it; the translation stays on the passed graphics.
		  this.graphics.translate(0, table.getTableHeader().getHeight());
		  this.component.print(this.graphics);
		} else {
		  this.component.print(this.graphics);
		}
	}
}
