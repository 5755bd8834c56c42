/*
 * Keeps an ordered list of Double values and tracks the running minimum and maximum as values
 * arrive. The text constructor, add and readExternal all pass each value through addValue, so the
 * bounds stay in step with the stored values. The text form uses the same ';' separator that
 * SimpleSeries.toString writes. Serialization writes an int marker, then the count, then each
 * double, and reading re-adds values to the list the series already holds.
 */
package com.daltevex.data.type.series;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.commons.lang.text.StrMatcher;
import org.apache.commons.lang.text.StrTokenizer;

public class DoubleSeries extends SimpleSeries implements NumericalSeries, Externalizable {

    private static final long serialVersionUID = 451381591833689419L;
    private Double minimum;
    private Double maximum;

    public DoubleSeries() {
        super(Double.class);
    }

    public DoubleSeries(String text) {
        super(Double.class);
        // Splits only on ';', and each token must parse as a double or NumberFormatException is
        // thrown; an empty text leaves the series empty with both bounds null.
        StrTokenizer tokenizer = new StrTokenizer(text, StrMatcher.charMatcher(';'));
        while (tokenizer.hasNext()) {
            addValue(Double.parseDouble(tokenizer.nextToken()));
        }
    }

    public void addValue(Double value) {
        super.add(value);
        // A null bound means no value has been added yet, so the first value sets both bounds.
        if (minimum == null || value < minimum) {
            minimum = value;
        }
        if (maximum == null || value > maximum) {
            maximum = value;
        }
    }

    public Double getMinimumValue() {
        return minimum;
    }

    public Double getMaximumValue() {
        return maximum;
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        // Leading marker, skipped on read
        objectOutput.writeInt(10000);
        objectOutput.writeInt(size());
        for (int i = 0; i < size(); i++) {
            Double v = (Double) get(i);
            objectOutput.writeDouble(v);
        }
    }

    @Override
    public void readExternal(ObjectInput objectInput) throws IOException {
        // Reads and discards the marker int so the fields line up with the order writeExternal
        // wrote them.
        objectInput.readInt();
        int size = objectInput.readInt();
        for (int i = 0; i < size; i++) {
            addValue(objectInput.readDouble());
        }
    }

    @Override
    public void add(Object value) {
        // Casting to Double makes a non-Double argument throw ClassCastException before anything
        // is stored.
        addValue((Double) value);
    }

    @Override
    public Number getMaximum() {
        return getMaximumValue();
    }

    @Override
    public Number getMinimum() {
        return getMinimumValue();
    }
}
