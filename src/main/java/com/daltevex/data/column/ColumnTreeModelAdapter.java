/*
 * Presents a column as a two-level Swing tree, with a root node showing the column name and one
 * leaf per index showing that value. Nodes are built fresh on every getRoot or getChild call and
 * carry only an index, with -1 marking the root. Edits made in the tree reach the column only when
 * the column is editable, and then registered listeners are told the node changed.
 */
package com.daltevex.data.column;

import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * TreeModel view.
 */
public class ColumnTreeModelAdapter implements TreeModel {

	private ColumnModel columnModel;
	private Vector listeners = new Vector();

	class ColumnObjectModel {

		private ColumnModel column;
		private int index;

		public ColumnObjectModel(ColumnModel column, int index) {
			this.column = column;
			this.index = index;
		}

		public int getIndex() {
			return index;
		}

		public String toString() {
			if(index >= 0) {
				Object value = column.getValue(index);
				return value != null ? value.toString() : "";
			} else {
				return column.getName().toString();
			}
		}
	}

	public Object getRoot() {
		// Index -1 marks the root; toString then shows the column name instead of a value.
		return new ColumnObjectModel(columnModel, -1);
	}

	/**
	 * The parent is ignored because only the root has children, so child i maps directly to column
	 * index i.
	 */
	public Object getChild(Object o, int i) {
		return new ColumnObjectModel(columnModel, i);
	}

	public int getChildCount(Object o) {
		return columnModel.getSize();
	}

	public boolean isLeaf(Object o) {
		if(((ColumnObjectModel)o).getIndex() >= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A non-editable column drops the edit and fires no event.
	 */
	public void valueForPathChanged(TreePath treePath, Object newObject) {
		if(columnModel.isEditable()) {
			ColumnObjectModel cm = (ColumnObjectModel)treePath.getLastPathComponent();
			columnModel.setValue(cm.getIndex(), newObject);
			fireTreeNodesChanged(new TreeModelEvent(this, treePath));
		}
	}

	/**
	 * A child's position is the index it carries, so the parent argument is ignored.
	 */
	public int getIndexOfChild(Object o, Object child) {
		if(child != null)
			return ((ColumnObjectModel)child).getIndex();
		else
			return -1;
	}

	public void addTreeModelListener(TreeModelListener l) {
		listeners.addElement(l);
	}

	public void removeTreeModelListener(TreeModelListener l) {
		listeners.removeElement(l);
	}

	private void fireTreeNodesChanged(TreeModelEvent e) {
		for(int i = 0; i < listeners.size(); i++) {
			((TreeModelListener)listeners.elementAt(i)).treeNodesChanged(e);
		}
	}
}
