/*
 * Adds minimum, maximum and extent bounds to another mutable interval, delegating every read and
 * write of start, end and extent to it. The bounds are only stored and reported here; the setters
 * do not clamp to them. The constructor registers a listener on the wrapped interval, passing this
 * instance.
 */
package com.daltevex.interval;

public class SimpleBoundedInterval extends AbstractBoundedInterval implements MutableBoundedInterval {

    private MutableInterval interval;
    private double minimum;
    private double maximum;
    private double minimumExtent;
    private double maximumExtent;

    public SimpleBoundedInterval(MutableInterval interval, double minimum, double maximum, double minimumExtent, double maximumExtent) {
        this.interval = interval;
        this.minimum = minimum;
        this.maximum = maximum;
        this.minimumExtent = minimumExtent;
        this.maximumExtent = maximumExtent;
        interval.addListener(new SimpleBoundedIntervalForwardListener(this));
    }

    /**
     * With assertions enabled, a start that shrinks the extent below minimumExtent raises
     * AssertionError after the change has already been applied to the wrapped interval; setEnd and
     * setExtent behave the same way.
     */
    public void setStart(double start) {
        interval.setStart(start);
        assert getExtent() >= minimumExtent : start + ": " + getExtent() + " " + minimumExtent;
    }

    public void setEnd(double end) {
        interval.setEnd(end);
        assert getExtent() >= minimumExtent;
    }

    public void setExtent(double extent) {
        interval.setExtent(extent);
        assert getExtent() >= minimumExtent;
    }

    /**
     * No extent check follows here, so callers such as the spinner model can set an extent below
     * minimumExtent through this method.
     */
    public void setInterval(double start, double extent) {
        interval.setInterval(start, extent);
    }

    public double getStart() {
        return interval.getStart();
    }

    public double getEnd() {
        return interval.getEnd();
    }

    public double getExtent() {
        return interval.getExtent();
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public double getMinimumExtent() {
        return minimumExtent;
    }

    public double getMaximumExtent() {
        return maximumExtent;
    }

    public String toString() {
        return "SimpleBoundedInterval{" +
                "start=" + interval.getStart() +
                ", end=" + interval.getEnd() +
                ", extent=" + interval.getExtent() +
                ", _minimum=" + minimum +
                ", _maximum=" + maximum +
                ", _minimumExtent=" + minimumExtent +
                ", _maximumExtent=" + maximumExtent +
                '}';
    }
}
