package com.daltevex.data;

/**
 * <code>MutableDataModel</code> is an interface for a mutable data model.
 * <p/>
 * When calling getters on mutable data models, one should be aware that the model can change during a
 * program execution.
 */
public interface MutableDataModel extends DataModel {
}
