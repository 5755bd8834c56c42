package com.daltevex.util.swing.treetable;

import javax.swing.tree.DefaultTreeSelectionModel;

/**
 * The selection of a tree table: the tree's selected paths and the table's selected rows.
 */
public class TreeTableSelectionModel extends DefaultTreeSelectionModel {
}
