/*
 * Gives one component both a fixed extent and a weight, so the layout manager can give it a set
 * number of pixels plus a share of the leftover space. Its four margins are always zero.
 */
package com.daltevex.layoutmanager;

import java.awt.Component;
import java.awt.Dimension;

public class VersatileProportionalConstraint  implements ProportionalConstraint {

    private final int weight;
    private final int size;
    private final int left;
    private final int right;
    private final int top;
    private final int bottom;
    private final Component component;

    /**
     * The component is read only when size is negative.
     */
    public VersatileProportionalConstraint(Component component, int size, int weight) {
        this.component = component;
        this.weight = weight;
        this.size = size;
        top = 0;
        left = 0;
        bottom = 0;
        right = 0;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * A nonnegative size returns a square dimension, because layout reads only its axis part. Any
     * value below -4 throws IllegalArgumentException, and so does every layout pass that reaches
     * it.
     */
    public Dimension getFixedSize() {
        if (size >= 0) {
            return new Dimension(size, size);
        } else {
            // Negative sizes select one of the component's own sizes
            final Dimension size;
            switch (this.size) {
                case -4:
                    size = component.getSize();
                    break;
                case -3:
                    size = component.getMaximumSize();
                    break;
                case -2:
                    size = component.getPreferredSize();
                    break;
                case -1:
                    size = component.getMinimumSize();
                    break;
                default:
                    throw new IllegalArgumentException("Unknown fixed size");
            }
            return size;
        }
    }

    @Override
    public int getMinimum() {
        return left;
    }

    @Override
    public int getPreferred() {
        return right;
    }

    @Override
    public int getMaximum() {
        return top;
    }

    @Override
    public int getSize() {
        return bottom;
    }

}
