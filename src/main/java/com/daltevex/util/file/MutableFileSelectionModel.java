/*
 * Marker type for selection models; it adds no members.
 */
package com.daltevex.util.file;

public interface MutableFileSelectionModel extends FileSelectionModel {

}
