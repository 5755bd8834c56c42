/*
 * A selected file together with the file filter chosen alongside it.
 */
package com.daltevex.util.file;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public interface FileSelectionModel {

	FileFilter getFileFilter();

	void setSelection(FileFilter fileFilter, File file);

}
