/*
 * HierarchyModel implementation; the interface declares no methods to implement.
 */
package com.daltevex.database.multidim;

public class SimpleHierarchyModel implements  HierarchyModel {
}
