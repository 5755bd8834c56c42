package com.daltevex.util.swing.treetable;

import javax.swing.tree.TreeModel;

/**
 * The model of a tree table: a tree whose nodes are the table's rows.
 */
public interface TreeTableModel extends TreeModel {
}
