package com.daltevex.layoutmanager;

/**
 * Lays the components out left to right: a UniversalProportionalLayoutManager on the horizontal axis.
 */
public class HorizontalProportionalLayoutManager extends UniversalProportionalLayoutManager {

    public HorizontalProportionalLayoutManager() {
        super(0);
    }
}
