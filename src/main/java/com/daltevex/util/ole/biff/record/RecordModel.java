/*
 * Marker interface with no methods, implemented by AbstractRecordModel.
 */
package com.daltevex.util.ole.biff.record;

public interface RecordModel {
}
