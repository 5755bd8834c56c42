/*
 * Carries the model whose selection changed to the listeners.
 */
package com.daltevex.util.file;

public class FileSelectionEvent {

	private final FileSelectionModel model;

	public FileSelectionEvent(FileSelectionModel model) {
		this.model = model;
	}

	public FileSelectionModel getModel() {
		return model;
	}
}
