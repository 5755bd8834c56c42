/*
 * Builds a SimpleNodeModel tree from a table with "Parent", "Indices" and "Name" columns, one row
 * per node. A first pass creates every node with its indices and label. A second pass links each
 * row to the node at the row number given in its Parent column, and row 0 is returned as the root.
 */
package com.daltevex.database.multidim;

import com.daltevex.data.DataModel;
import com.daltevex.data.matrix.vector.integer.IntegerVectorModel;

public class NodeFactory {


    public static final NodeModel buildTree(DataModel model) {
        int parentIndex = model.findColumn("Parent");
        int indicesIndex = model.findColumn("Indices");
        int nameIndex = model.findColumn("Name");

        // creates nodes from all rows
        SimpleNodeModel[] nodes = new SimpleNodeModel[model.getRowCount()];
        for (int i = 0; i < model.getRowCount(); i++) {
            // The Indices cell must hold an IntegerVectorModel; its values are copied into a plain
            // int array.
            IntegerVectorModel indices = (IntegerVectorModel) model.getValueAt(i, indicesIndex);
            int[] a = new int[indices.getSize()];
            for (int o = 0; o < a.length; o++) {
                a[o] = indices.valueAt(o);
            }
            Object userObject = model.getValueAt(i, nameIndex);
               
            // A null name becomes the empty label.
            final String label = (userObject != null) ? userObject.toString() : ""; 
            nodes[i] = new SimpleNodeModel(a, label);
        }

        // remembers the root node
        SimpleNodeModel root = nodes[0];

        // sets the parent relation
        for (int i = 1; i < model.getRowCount(); i++) {
            // Parent is a row number in the same table; for example, a row with Parent 0 becomes a
            // child of the root. A negative value leaves the node unattached. Row 0's own Parent
            // is never read.
            int parent = (Integer) model.getValueAt(i, parentIndex);
            Object userObject = model.getValueAt(i, nameIndex);
            final String label = (userObject != null) ? userObject.toString() : "";
            if (parent >= 0) {
                nodes[i].setParent(nodes[parent]);
                nodes[parent].addChild(nodes[i]);
            }
        }
        // An empty table has no row 0, so nodes[0] above throws ArrayIndexOutOfBoundsException.
        return root;
    }

}
