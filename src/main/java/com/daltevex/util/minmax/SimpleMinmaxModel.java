/*
 * Holds a fixed minimum and maximum as two doubles, reported only through toString.
 */
package com.daltevex.util.minmax;

public class SimpleMinmaxModel implements MinmaxModel {
    private double rangeMin;
    private double rangeMax;

    public String toString() {
        return getClass().getName() + "[rangeMin=" + rangeMin + ",rangeMax=" + rangeMax + "]";
    }
}
