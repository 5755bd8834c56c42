/*
 * Contract for an export target: availability, file filter, optional settings panel, clipboard
 * copy and file export.
 */
package com.daltevex.util.swing.export.format;

import com.daltevex.util.file.filter.AbstractFileFilter;

import java.awt.Component;
import java.io.File;

public interface ExportFormat {

  boolean isAvailable();

  AbstractFileFilter getFileFilter();

  Component getSettingsComponent();

  public void copyToClipboard(Component c);

  void exportToFile(Component c, File selectedFile);

}
