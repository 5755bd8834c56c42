package com.daltevex.util.ole;

/**
 * A block of an OLE compound document.
 */
public interface BlockModel {
}
