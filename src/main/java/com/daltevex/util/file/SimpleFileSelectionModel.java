/*
 * Stores the latest selection as a one-element file array together with its filter, then notifies
 * listeners. Each call to setSelection replaces the array, so only the last file is kept.
 */
package com.daltevex.util.file;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class SimpleFileSelectionModel extends AbstractFileSelectionModel implements MutableFileSelectionModel {

	private File[] files;
	private FileFilter fileFilter;

	public SimpleFileSelectionModel() {
	}

	@Override
	public FileFilter getFileFilter() {
		return fileFilter;
	}

	@Override
	public void setSelection(FileFilter fileFilter, File file) {
		this.fileFilter = fileFilter;
		files = new File[1];
		files[0] = file;
		fireSelectionChanged(new FileSelectionEvent(this));

	}
}
