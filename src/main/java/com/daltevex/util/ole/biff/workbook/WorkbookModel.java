/*
 * Marker interface for workbook models; it declares no methods.
 */
package com.daltevex.util.ole.biff.workbook;

public interface WorkbookModel {
}
