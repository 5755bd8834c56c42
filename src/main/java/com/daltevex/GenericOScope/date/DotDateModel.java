/*
 * Captures the creation instant once, and each toString formats it anew as day.month.year in the
 * default time zone.
 */
package com.daltevex.GenericOScope.date;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * DotDateModel shows the date as dd.MM.yyyy
 */
public class DotDateModel implements DateModel {

    private final Date date;

    public DotDateModel() {
        date = new Date();
    }

    public String toString() {
        return new SimpleDateFormat("dd.MM.yyyy").format(date);
    }

}
