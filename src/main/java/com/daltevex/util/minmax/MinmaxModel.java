package com.daltevex.util.minmax;

import java.io.Serializable;

/**
 * Abstract model to define min and max limits of a range. For example, this can be used
 * to store a fixed minimum and maximum values but also to calculate values from
 * a range of values.
 */
public interface MinmaxModel extends Serializable {
}
