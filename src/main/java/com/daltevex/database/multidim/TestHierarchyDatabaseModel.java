/*
 * Stores a data model and two root nodes handed in by the caller, and reports the third argument,
 * rootNode, as the database's root.
 */
package com.daltevex.database.multidim;

import com.daltevex.data.DataModel;

public class TestHierarchyDatabaseModel implements HierarchyDatabaseModel {

    private DataModel dataModel;
    private NodeModel sourceRoot, rootNode;

    public TestHierarchyDatabaseModel(DataModel dataModel, NodeModel sourceRoot, NodeModel rootNode) {
        this.dataModel = dataModel;
        this.sourceRoot = sourceRoot;
        this.rootNode = rootNode;
    }


    @Override
    public NodeModel getRootNode() {
        return rootNode;
    }
}
