package com.daltevex.plot.guide;

/**
 * A tick of a NumberAxis: its value and the text drawn beside it.
 */
class NumberTick {
    private final double value;
    private final String text;

    NumberTick(final double value, final String text) {
        this.value = value;
        this.text = text;
    }

    double getValue() {
        return value;
    }

    String getText() {
        return text;
    }
}
