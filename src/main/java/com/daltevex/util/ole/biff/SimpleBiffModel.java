/*
 * A BiffModel implementation that declares no state or methods of its own.
 */
package com.daltevex.util.ole.biff;

public class SimpleBiffModel implements BiffModel {
}
