/*
 * Opens the first file of a drop as a survey through the shared open action, which also picks the
 * file filter from that file.
 */
package com.daltevex.application.survey.visualizer.v2;

import com.daltevex.application.survey.visualizer.v2.action.OpenFileAction;

import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.util.List;

import javax.swing.TransferHandler;

/**
 * Opens a survey file dropped on the window.
 */
public class FileDropHandler extends TransferHandler {
	private final OpenFileAction openAction;

	public FileDropHandler(OpenFileAction openAction) {
		this.openAction = openAction;
	}

	@Override
	public boolean canImport(TransferSupport support) {
		// Only drops that carry a list of files are accepted; text and other flavors are refused.
		return support.isDataFlavorSupported(DataFlavor.javaFileListFlavor);
	}

	@Override
	public boolean importData(TransferSupport support) {
		if (!canImport(support)) {
			return false;
		}
		try {
			List files = (List) support.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
			if (files.isEmpty()) {
				return false;
			}
			// Any further dropped files are ignored.
			File file = (File) files.get(0);
			openAction.loadSurvey(file, OpenFileAction.findFileFilter(file));
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
