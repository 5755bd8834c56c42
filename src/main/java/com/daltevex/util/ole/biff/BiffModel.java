/*
 * Marker interface with no methods, implemented by SimpleBiffModel.
 */
package com.daltevex.util.ole.biff;

public interface BiffModel {
}
