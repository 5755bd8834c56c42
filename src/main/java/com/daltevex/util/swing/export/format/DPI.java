/*
 * Value object for a dots-per-inch setting, equal by exact float value and printed without a
 * decimal part when whole.
 */
package com.daltevex.util.swing.export.format;

/**
 * A resolution in dots per inch, as offered by the export settings.
 */
public class DPI {

    private final float value;

    public DPI(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DPI && ((DPI) o).value == value;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(value);
    }

    @Override
    public String toString() {
        // Example: 300 prints as "300 dpi", 72.5 as "72.5 dpi".
        return (value == (int) value ? String.valueOf((int) value) : String.valueOf(value)) + " dpi";
    }
}
