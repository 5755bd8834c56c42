package com.daltevex.util.minmax;

/**
 * Display min (which is <i>center - range/2</i>) and
 * <li>max (which is <i>center + range/2</i>)
 */
public class CenterAverageMinmaxModel implements MinmaxModel {
    private double center;
    private double halfRange;

    public double getMin() {
        return center - halfRange;
    }

    public double getMax() {
        return center + halfRange;
    }

    public String toString() {
        return getClass().getName() + "[min=" + getMin() + ",max=" + getMax() + "]";
    }
}
