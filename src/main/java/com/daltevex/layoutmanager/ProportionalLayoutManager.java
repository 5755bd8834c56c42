/*
 * Adds no methods to LayoutManager2 and only names that contract within this package.
 */
package com.daltevex.layoutmanager;

import java.awt.LayoutManager2;

public interface ProportionalLayoutManager extends LayoutManager2 {

}
