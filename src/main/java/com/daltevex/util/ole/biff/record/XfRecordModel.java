package com.daltevex.util.ole.biff.record;

/**
 * Extended formatting.
 */
public class XfRecordModel extends AbstractRecordModel {
}
