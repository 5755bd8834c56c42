/*
 * Class that implements HierarchyListener and declares no members.
 */
package com.daltevex.hierarchy.swing;

import com.daltevex.hierarchy.HierarchyListener;

class HierarchyTreeModel$1 implements HierarchyListener {
}
