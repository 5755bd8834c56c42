/*
 * Base class that notifies every FileSelectionListener in list order whenever a subclass calls
 * fireSelectionChanged after changing its selection state.
 */
package com.daltevex.util.file;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractFileSelectionModel implements FileSelectionModel {

	private final List listeners = new ArrayList();

	protected AbstractFileSelectionModel() {
	}

	public void addSelectionListener(FileSelectionListener listener) {
		listeners.add(listener);
	}

	/**
	 * Listeners run on the caller's thread. An exception thrown by one listener stops the rest
	 * from being notified.
	 */
	protected void fireSelectionChanged(FileSelectionEvent event) {
		for (final Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			((FileSelectionListener) iterator.next()).selectionChanged(event);
		}
	}
}
