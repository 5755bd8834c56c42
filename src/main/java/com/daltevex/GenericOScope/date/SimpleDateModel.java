/*
 * Captures the creation instant once and prints it as the decimal count of milliseconds since the
 * epoch, unformatted.
 */
package com.daltevex.GenericOScope.date;

import java.util.Date;

/**
 * This is a time stamp representation
 */
public class SimpleDateModel implements DateModel {

    private final Date date;

    public SimpleDateModel() {
        date = new Date();
    }

    public String toString() {
        return new Long(date.getTime()).toString();
    }

}
