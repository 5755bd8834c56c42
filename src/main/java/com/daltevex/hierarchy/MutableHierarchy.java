/*
 * Extends Hierarchy without adding methods; SimpleHierarchy implements it.
 */
package com.daltevex.hierarchy;

public interface MutableHierarchy extends Hierarchy {

}
