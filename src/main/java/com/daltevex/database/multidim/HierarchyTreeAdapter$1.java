/*
 * Package-private HierarchyListener implementation with no members.
 */
package com.daltevex.database.multidim;

class HierarchyTreeAdapter$1 implements HierarchyListener {
}
