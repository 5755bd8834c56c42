/*
 * A record class with only the inherited type and data length.
 */
package com.daltevex.util.ole.biff.record;

public class DbcellRecordModel extends AbstractRecordModel {
}
