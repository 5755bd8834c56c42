/*
 * Keeps a tree's path selection and a table's row selection in step. A listener on the inherited
 * list selection model routes each finished row change to handleSelectionChanged, which maps rows
 * to tree paths. setSelectionPath goes the other way, from a path to a single selected row. The
 * updating flag is shared by every entry point, so a change one side makes to the other is not
 * echoed back.
 */
package com.daltevex.util.swing.treetable;

import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreePath;

public class ListTreeTableSelectionModel extends TreeTableSelectionModel {

    /**
     * Re-entrancy guard: true while this model is changing one side, so events raised by that
     * change are ignored.
     */
    protected boolean updating;

    private JTree tree;

    public ListTreeTableSelectionModel() {
        // Registered here because the tree constructor calls this(), so both constructors get the
        // listener.
        getListSelectionModel().addListSelectionListener(createSelectionListener());
    }

    /**
     * A selection model for the rows of <code>tree</code>.
     */
    public ListTreeTableSelectionModel(JTree tree) {
        this();
        this.tree = tree;
    }

    @Override
    public synchronized void clearSelection() {
        // With a tree, both the path selection and the row selection are cleared under the guard;
        // without one, only the path selection is cleared.
        if (tree != null) {
            if (!updating) {
                updating = true;
                try {
                    super.clearSelection();
                    super.resetRowSelection();
                } finally {
                    updating = false;
                }
            }
        } else {
            updating = true;
            super.clearSelection();
            updating = false;
        }
    }

    protected ListSelectionListener createSelectionListener() {
        return new ListSelectionHandler(this);
    }

    protected synchronized void handleSelectionChanged(ListSelectionEvent event) {
        if (!updating) {
            updating = true;

            try {
                // Intermediate events from a drag are skipped, so only the final row selection is
                // mapped to paths.
                if (!event.getValueIsAdjusting()) {
                    int leadRow = getListSelectionModel().getLeadSelectionIndex();
                    int anchorRow = getListSelectionModel().getAnchorSelectionIndex();

                    // Proceeds when the rows are empty or both lead and anchor are set. With
                    // anchor 2 and lead 5, rows 2 to 5 are scanned, and each selected row's path
                    // is passed to super.setSelectionPath in ascending order. Any other
                    // lead/anchor state clears the path selection.
                    if (getListSelectionModel().isSelectionEmpty() || (leadRow != -1 && anchorRow != -1)) {

                        for (int j = Math.min(leadRow, anchorRow); j <= Math.max(leadRow, anchorRow); j++) {
                            if (getListSelectionModel().isSelectedIndex(j)) {
                                TreePath selectionPath = tree.getPathForRow(j);
                                if (selectionPath != null) {
                                    super.setSelectionPath(selectionPath);
                                }
                            }
                        }
                        // The path the loop ended on is read back, and its row becomes both lead
                        // and anchor, so the next lead–anchor range starts there.
                        TreePath selectionPath = getSelectionPath();
                        int row = tree.getRowForPath(selectionPath);
                        if (selectionPath != null) {
                            getListSelectionModel().setLeadSelectionIndex(row);
                            getListSelectionModel().setAnchorSelectionIndex(row);
                        }
                    } else
                        super.clearSelection();
                }
            } finally {
                updating = false;
            }
        }
    }

    /**
     * Package-private access to the list selection model inherited from the superclass.
     */
    ListSelectionModel getListSelectionModel() {
        return listSelectionModel;
    }

    @Override
    public synchronized void resetRowSelection() {
        if (!updating) {
            updating = true;

            try {
                super.resetRowSelection();
            } finally {
                updating = false;
            }
        }
    }

    @Override
    public synchronized void setSelectionPath(TreePath selectionPath) {
        // With a tree, a non-null path is selected and its row becomes the only selected row; a
        // null path changes nothing. The guard keeps the resulting list event from being mapped
        // back.
        if (tree != null) {
            if (!updating) {
                updating = true;
                try {
                    if (selectionPath != null) {
                        super.setSelectionPath(selectionPath);
                        int row = tree.getRowForPath(selectionPath);
                        getListSelectionModel().setSelectionInterval(row, row);
                    }
                } finally {
                    updating = false;
                }
            }
        } else {
            updating = true;
            super.setSelectionPath(selectionPath);
            updating = false;
        }
    }

    /**
     * Forwards every list selection event to the model it was built with.
     */
    static class ListSelectionHandler implements ListSelectionListener {
      final ListTreeTableSelectionModel model;

      ListSelectionHandler(ListTreeTableSelectionModel model) {
        this.model = model;
      }

      @Override
      public void valueChanged(ListSelectionEvent event) {
        model.handleSelectionChanged(event);
      }

    }
}
