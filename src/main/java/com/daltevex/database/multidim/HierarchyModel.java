package com.daltevex.database.multidim;

/**
 * Hierarchy of objects.
 *
 */
public interface HierarchyModel {

}
