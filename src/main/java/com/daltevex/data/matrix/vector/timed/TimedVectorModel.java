/*
 * Marker interface that extends VectorModel and adds no members of its own.
 */
package com.daltevex.data.matrix.vector.timed;

import com.daltevex.data.matrix.vector.VectorModel;

public interface TimedVectorModel extends VectorModel {
}
