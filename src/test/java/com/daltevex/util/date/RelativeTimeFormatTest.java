/*
 * Formats a time as the span since a base time, in hours, minutes and seconds with milliseconds
 * and optionally days. The test uses the US default locale and puts the caller's default back
 * afterwards.
 */
package com.daltevex.util.date;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class RelativeTimeFormatTest {

    @Test
    public void formatsTheTimeSinceTheBaseAsTheMainShows() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            RelativeTimeFormat format = new RelativeTimeFormat(1000000L);
            // 41863123 ms is 11 h (39600000) plus 37 min (2220000) plus 43.123 s (43123); the zero
            // day count is left out.
            assertEquals("11h37m43.123s", format.format(1000000L + 41863123L));
            format.setShowZeroDays(true);
            assertEquals("0d11h37m43.123s", format.format(1000000L + 41863123L));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
