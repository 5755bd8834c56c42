/*
 * Marker interface with no methods, implemented by SimplePpsModel.
 */
package com.daltevex.util.ole;

public interface PpsModel {

}
