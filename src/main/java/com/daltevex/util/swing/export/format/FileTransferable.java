/*
 * Clipboard payload that offers a single file as a Java file list.
 */
package com.daltevex.util.swing.export.format;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class FileTransferable implements Transferable {

  DataFlavor[] flavors = new DataFlavor[]{ DataFlavor.javaFileListFlavor};

  List files = new LinkedList();
  public FileTransferable(File tempFile) {
    files.add(tempFile);
  }

  @Override
  public DataFlavor[] getTransferDataFlavors() {
    return flavors;
  }

  @Override
  public boolean isDataFlavorSupported(DataFlavor flavor) {
    return flavors[0].equals(flavor);
  }

  @Override
  public Object getTransferData(DataFlavor flavor) {
    // Returns the list whatever flavor is asked for; isDataFlavorSupported reports only the
    // file-list flavor.
    return files;
  }

  
}
