package com.daltevex.util.file;

/**
 * Marker for the controllers that tie a file selection view to its model.
 */
public interface FileSelectionController {
}
