/*
 * Forwards each interval event unchanged to its SimpleBoundedInterval owner through the owner's
 * fireEvent.
 */
package com.daltevex.interval;

class SimpleBoundedIntervalForwardListener implements IntervalListener {
    SimpleBoundedInterval owner;

    SimpleBoundedIntervalForwardListener(SimpleBoundedInterval owner) {
        this.owner = owner;
    }

    public void intervalChanged(IntervalEvent event) {
        owner.fireEvent(event);
    }
}
