/*
 * Kinds of change that a HierarchyEvent can carry in its type field.
 */
package com.daltevex.hierarchy;

public enum HierarchyEvent$Type { Inserted, Changed, Removed, StructureChanged}
