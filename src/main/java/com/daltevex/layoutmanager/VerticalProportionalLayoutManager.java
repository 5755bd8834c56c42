package com.daltevex.layoutmanager;

/**
 * Lays the components out top to bottom: a UniversalProportionalLayoutManager on the vertical axis.
 */
public class VerticalProportionalLayoutManager extends UniversalProportionalLayoutManager {

    public VerticalProportionalLayoutManager() {
        super(1);
    }
}
