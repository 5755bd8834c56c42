/*
 * An OleModel implementation that declares no state or methods of its own.
 */
package com.daltevex.util.ole;

public class SimpleOleModel implements OleModel {
}
