/*
 * Selection model that also exposes the single selected file.
 */
package com.daltevex.util.file;

import java.io.File;

public interface SingleFileSelectionModel extends FileSelectionModel {

   File getFile();

}
