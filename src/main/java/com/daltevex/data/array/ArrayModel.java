/*
 * Marker interface with no methods, implemented by array-style value holders such as
 * SimpleArrayModel.
 */
package com.daltevex.data.array;

public interface ArrayModel {

}
