/*
 * Keeps one selected file and its filter. setSelection overwrites both before notifying listeners,
 * so a listener that reads getFile or getFileFilter during the event sees the new values. Null
 * values are accepted.
 */
package com.daltevex.util.file;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class SimpleSingleFileSelectionModel extends AbstractFileSelectionModel implements SingleFileSelectionModel {

	private File file;
	private FileFilter fileFilter;

	public SimpleSingleFileSelectionModel() {
	}

	@Override
	public FileFilter getFileFilter() {
		return fileFilter;
	}

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public void setSelection(FileFilter fileFilter, File file) {
		this.fileFilter = fileFilter;
		this.file = file;
		fireSelectionChanged(new FileSelectionEvent(this));
	}
}
