/*
 * Implements the model with start and end indices at -1, zero size and a listener Vector.
 */
package com.daltevex.util.rubberband.v1;

import java.util.Vector;

public class SimpleRubberbandModel implements RubberbandModel {
    private int startIndex = -1;
    private int endIndex = -1;
    private int size = 0;
    private final Vector listeners = new Vector();
}
