/*
 * Callback that receives an event each time a model's selection is set.
 */
package com.daltevex.util.file;

public interface FileSelectionListener {

	void selectionChanged(FileSelectionEvent event);
}
