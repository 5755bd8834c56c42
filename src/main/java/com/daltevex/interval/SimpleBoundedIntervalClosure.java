package com.daltevex.interval;

class SimpleBoundedIntervalClosure implements IntervalListener {
    SimpleBoundedInterval owner;

    SimpleBoundedIntervalClosure(SimpleBoundedInterval owner) {
        this.owner = owner;
    }

    public void intervalChanged(IntervalEvent event) {
        owner.fireEvent(event);
    }
}
