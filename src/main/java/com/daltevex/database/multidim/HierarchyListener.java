/*
 * Listener type for hierarchy changes that declares no callbacks.
 */
package com.daltevex.database.multidim;

public interface HierarchyListener {

}
