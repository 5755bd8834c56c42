package com.daltevex.data;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A base class for implementaions of a <code>MutableDataModel</code>
 */
public abstract class AbstractMutableDataModel extends AbstractDataModel implements MutableDataModel {

    /** A list of listeners */
    private final Vector listeners;

    /**
     * Constructs an instance of <code>AbstractMutableDataModel</code> with an empty list of listeners.
     */
    public AbstractMutableDataModel() {
        listeners = new Vector();
    }

    /**
     * Fires a data channged event to the listeners.
     *
     * @param event the data changed event
     */
    protected void fireDataChanged(MutableDataEvent event) {
        for (Enumeration enumeration = listeners.elements(); enumeration.hasMoreElements();) {
            MutableDataListener listener = (MutableDataListener) enumeration.nextElement();
            listener.dataChanged(event);
        }
    }

    /**
     * Fires a structure changed event to the listeners.
     *
     * @param event the data changed event
     */
    protected void fireStructureChanged(MutableDataEvent event) {
        for (Enumeration enumeration = listeners.elements(); enumeration.hasMoreElements();) {
            MutableDataListener listener = (MutableDataListener) enumeration.nextElement();
            listener.structureChanged(event);
        }
    }

}
