/*
 * Declares how to reach the root node of a database of hierarchies.
 */
package com.daltevex.database.multidim;

/**
 * Database of hierarchies.
 *
 */
public interface HierarchyDatabaseModel {

    public NodeModel getRootNode();

}
