/*
 * Adds nothing to SegmentModel; every field and method is inherited.
 */
package com.daltevex.util.geometry;

public class LineModel extends SegmentModel {
}
