/*
 * Builds a reverse lookup from each non-negative index stored on the nodes of a tree to every node
 * that carries it. The tree is walked once, depth-first from the root, at construction.
 */
package com.daltevex.database.multidim;

import java.util.Hashtable;
import java.util.Vector;

public class IndexToNodeModel {

    private Hashtable nodesByIndex;

    public IndexToNodeModel(NodeModel rootNode) {
        nodesByIndex = new Hashtable();
        indexNodes(rootNode);
    }

    /**
     * The walk is pre-order: a node's own indices are recorded before its children's, so each
     * Vector lists nodes in that order. A node that lists the same index twice is added twice.
     */
    private void indexNodes(NodeModel node) {
        Integer key;

        for (int i = 0; i < node.getIndexCount(); i++) {
            // Negative indices are skipped and never become keys.
            if (node.getIndexAt(i) >= 0) {
                key = new Integer(node.getIndexAt(i));
                if (nodesByIndex.containsKey(key)) {
                    ((Vector) nodesByIndex.get(key)).addElement(node);
                } else {
                    Vector list = new Vector();
                    list.addElement(node);
                    nodesByIndex.put(key, list);
                }
            }
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            indexNodes( node.getChild(i) );
        }
    }
}
