/*
 * Mirrors Swing list selection into a MutableSelection keyed by element value, updating both on
 * interval changes and answering queries from the selection.
 */
package com.daltevex.selection.swing;

import com.daltevex.selection.MutableSelection;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListModel;

public class SelectionListSelectionModel extends DefaultListSelectionModel {

	private ListModel listModel;

	MutableSelection selection;

	public SelectionListSelectionModel(ListModel listModel, MutableSelection selection) {
		this.listModel = listModel;
		this.selection = selection;
	}

	@Override
	public boolean isSelectedIndex(int index) {
		// Ignores the inherited index state, so the MutableSelection alone decides what appears
		// selected.
		Object value = listModel.getElementAt(index);
		return selection.isSelected(value);
	}

	/**
	 * Linear scan for the first equal element, returning -1 when absent; value must be non-null
	 * since equals is called on it.
	 */
	int indexOf(Object value) {
		for (int i = 0; i < listModel.getSize(); i++) {
			Object o = listModel.getElementAt(i);
			if (value.equals(o))
				return i;
		}
		return -1;
	}

	@Override
	public void setSelectionInterval(int index0, int index1) {
		super.setSelectionInterval(index0, index1);
		// Clearing first makes setting an interval a replace, not an add.
		selection.clear();
		// Bounds are ordered and inclusive: (5, 2) covers indexes 2 through 5.
		for (int i=Math.min(index0, index1); i<=Math.max(index0, index1); i++) {
			selection.setSelected(listModel.getElementAt(i), true);
		}
	}

	@Override
	public void removeSelectionInterval(int index0, int index1) {
		super.removeSelectionInterval(index0, index1);
		for (int i=Math.min(index0, index1); i<=Math.max(index0, index1); i++) {
			selection.setSelected(listModel.getElementAt(i), false);
		}
	}

	@Override
	public void addSelectionInterval(int index0, int index1) {
		super.addSelectionInterval(index0, index1);
		for (int i=Math.min(index0, index1); i<=Math.max(index0, index1); i++) {
			selection.setSelected(listModel.getElementAt(i), true);
		}
	}
}
