/*
 * Abstract base for tree table models; it adds nothing to TreeTableModel.
 */
package com.daltevex.util.swing.treetable;

public abstract class AbstractTreeTableModel implements TreeTableModel {
}
