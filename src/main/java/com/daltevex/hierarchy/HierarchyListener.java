/*
 * Interface with no methods, implemented by the weak listener wrapper and by a class in the Swing
 * tree model package.
 */
package com.daltevex.hierarchy;

public interface HierarchyListener {

}
