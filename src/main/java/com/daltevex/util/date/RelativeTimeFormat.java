/*
 * Turns a millisecond timestamp into the time elapsed since a stored base time, split into days,
 * hours, minutes and seconds. Each unit is written by its own NumberFormat and followed by a
 * suffix that can be changed. All output goes through format(long): format(double) truncates and
 * delegates to it. The setters change shared instance state, so they must be called before
 * formatting to affect the result. The no-argument constructor turns the suffixed defaults into a
 * plain clock style.
 */
package com.daltevex.util.date;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Formats timestamps relative to a base time.
 *
 * <b>Example:</b>
 * 
 * <pre>
 * RelativeTimeFormat relativeTimeFormat = new RelativeTimeFormat(base.getTimeInMillis());
 * System.out.println(relativeTimeFormat.format( .. ));
 * </pre>
 * 
 * would create
 * 
 * <pre>
 * ..d..h..m..s
 * </pre>
 */
public class RelativeTimeFormat extends NumberFormat {

	/**
	 * Subtracted from every formatted value. A base of zero makes the input a plain duration in
	 * milliseconds.
	 */
	private long baseTime;
	private boolean showZeroDays;
	private NumberFormat dayFormat;
	private boolean showDays = true;
	private boolean showHours = true;
	private boolean showMinutes = true;
	private boolean showSeconds = true;
	private boolean showExtra = true;
	private NumberFormat hourFormat;
	/**
	 * Equals 3 600 000 ms, and millisPerDay is 86 400 000 ms. Both drive the successive divisions
	 * in format.
	 */
	private static long millisPerHour = 60 * 60 * 1000;
	private static long millisPerDay = 24 * millisPerHour;

	private NumberFormat minuteFormat;
	private NumberFormat secondFormat;
	private String daySuffix;
	private String hourSuffix;
	private String minuteSuffix;
	private String secondSuffix;

    /**
     * Creates a format.
     * Example output: ..:..
     */
    public RelativeTimeFormat() {
        // Starts from the suffixed defaults with a base of zero, then reshapes them into
        // hours:minutes. For example, 5 400 000 ms prints 01:30, and 90 000 000 ms prints 1:01:00
        // because the day count appears only when it is non-zero.
        this(0);
		setShowZeroDays(false);
		setDaySuffix(":");
		setHourSuffix(":");
		setMinuteSuffix("");
		setShowSeconds(false);
		setShowExtra(false);
		setSecondFormat(new DecimalFormat("0"));
    }

	/**
	 * Creates a format.
	 *
	 * @param baseTime base time used to normalize the time when formatting
	 */
	public RelativeTimeFormat(long baseTime) {
		this.baseTime = baseTime;
		// less often used
		showZeroDays = false;
		// The day count has no digit limit, unlike hours and minutes, so long spans are never cut
		// short.
		dayFormat = NumberFormat.getInstance();
		// often used
		hourFormat = NumberFormat.getInstance();
		// Two integer digits hold every value format passes here: hours are the remainder below
		// one day (0 to 23) and minutes the remainder below one hour. The minimum pads 4 to 04.
		hourFormat.setMaximumIntegerDigits(2);
		hourFormat.setMinimumIntegerDigits(2);
		minuteFormat = NumberFormat.getInstance();
		minuteFormat.setMaximumIntegerDigits(2);
		minuteFormat.setMinimumIntegerDigits(2);
		daySuffix = "d";
		hourSuffix = "h";
		minuteSuffix = "m";
		secondFormat = NumberFormat.getNumberInstance();
		// Seconds carry the milliseconds as exactly three fraction digits, so a remainder of 43123
		// ms prints as 43.123, using the locale's decimal separator.
		secondFormat.setMaximumFractionDigits(3);
		secondFormat.setMinimumFractionDigits(3);
		secondSuffix = "s";
	}

	/**
	 * Controls whether zero days are shown.  If set to <code>false</code> then
	 * the format for <code>0 days, 4 hours, 6 minutes, 41 seconds</code> is:
	 * <p/>
	 * <pre>
	 * 04h06m41.123s
	 * </pre>
	 * <p/>
	 * If set to <code>true</code> then the format is:
	 * <p/>
	 * <pre>
	 * 0d04h06m41.123s
	 * </pre>
	 * <p/>
	 * Default is <code>false</code>.
	 *
	 * @param showZeroDays
	 */
	public void setShowZeroDays(boolean showZeroDays) {
		this.showZeroDays = showZeroDays;
	}

	/**
	 * @return suffix for days, such as "d"
	 */
	public String getDaySuffix() {
		return daySuffix;
	}

	/**
	 * @param daySuffix
	 */
	public void setDaySuffix(final String daySuffix) {
		// Suffixes are never null after construction. equals and hashCode depend on this, because
		// they call methods on the suffixes without checks.
		if (daySuffix == null) {
			throw new IllegalArgumentException("Null 'suffix' argument.");
		}
		this.daySuffix = daySuffix;
	}

	/**
	 * @return suffix for hours, such as "h"
	 */
	public String getHourSuffix() {
		return hourSuffix;
	}

	/**
	 * @param hourSuffix
	 */
	public void setHourSuffix(final String hourSuffix) {
		if (hourSuffix == null) {
			throw new IllegalArgumentException("Null 'suffix' argument.");
		}
		this.hourSuffix = hourSuffix;
	}

	/**
	 * @return suffix for minutes, such as "m"
	 */
	public String getMinuteSuffix() {
		return minuteSuffix;
	}

	/**
	 * @param minuteSuffix
	 */
	public void setMinuteSuffix(final String minuteSuffix) {
		if (minuteSuffix == null) {
			throw new IllegalArgumentException("Null 'suffix' argument.");
		}
		this.minuteSuffix = minuteSuffix;
	}

	/**
	 * @return suffix for seconds, such as "s"
	 */
	public String getSecondSuffix() {
		return secondSuffix;
	}

	/**
	 * @param secondSuffix
	 */
	public void setSecondSuffix(final String secondSuffix) {
		if (secondSuffix == null) {
			throw new IllegalArgumentException("Null 'suffix' argument.");
		}
		this.secondSuffix = secondSuffix;
	}

	/**
	 * @param formatter number format for seconds
	 */
	public void setSecondFormat(final NumberFormat formatter) {
		// secondFormat also stays non-null, which lets equals, hashCode and clone dereference it
		// directly.
		if (formatter == null) {
			throw new IllegalArgumentException("Null 'formatter' argument.");
		}
		this.secondFormat = formatter;
	}

	@Override
	public StringBuffer format(final double number, final StringBuffer toAppendTo, final FieldPosition pos) {
		// The cast truncates toward zero, so 1500.9 ms is formatted as 1500 ms.
		return format((long) number, toAppendTo, pos);
	}

	/**
	 * @see java.text.NumberFormat#format(long, StringBuffer, FieldPosition)
	 */
	@Override
	public StringBuffer format(final long number, final StringBuffer toAppendTo, final FieldPosition pos) {
		// With a base of 0 and 41 863 123 ms, there are 0 days. Then 41 863 123 / 3 600 000 gives
		// 11 hours with 2 263 123 left, 2 263 123 / 60 000 gives 37 minutes with 43 123 left, and
		// the seconds come to 43.123. The defaults print 11h37m43.123s.
		final long n = number - baseTime;
		// Java integer division truncates toward zero, so a time before the base gives negative
		// parts rather than borrowed positive ones: -90 000 ms yields -1 minute and -30.000
		// seconds.
		final long days = n / millisPerDay;
		final long day_remainder = n - (days * millisPerDay);

		final long hours = day_remainder / millisPerHour;
		final long hour_remainder = day_remainder - (hours * millisPerHour);

		final long minutes = hour_remainder / (60 * 1000);
		final long minute_remainder = hour_remainder - (minutes * (60 * 1000));

		final double seconds = minute_remainder / 1000.0;

		// A suffix is appended only when the next smaller unit is also shown, so the last visible
		// unit ends bare. The exception is seconds, whose suffix is always written. Zero days are
		// skipped unless showZeroDays is set.
		if (showDays) {
			if (days != 0 || showZeroDays) {
				toAppendTo.append(dayFormat.format(days));
				if (showHours) {
					toAppendTo.append(getDaySuffix());
				}
			}
		}
		if (showHours) {
			toAppendTo.append(hourFormat.format(hours));
			if (showMinutes) {
				toAppendTo.append(getHourSuffix());
			}
		}
		if (showMinutes) {
			toAppendTo.append(minuteFormat.format(minutes));
			if (showSeconds) {
				toAppendTo.append(getMinuteSuffix());
			}
		}
		if (showSeconds) {
			toAppendTo.append(secondFormat.format(seconds));
			toAppendTo.append(getSecondSuffix());

		}
		return toAppendTo;
	}

	/**
	 * @see java.text.NumberFormat#parse(String, ParsePosition)
	 * @param source
	 * @param parsePosition
	 * @return <code>null</code>
	 */
	@Override
	public Number parse(final String source, final ParsePosition parsePosition) {
		return null;
	}

	/**
	 * Checks for equality of this object to any other object.  Will only return
	 * true for another instance of this class with the same internal
	 * components.
	 *
	 * @param object the object to compare with this object
	 * @return a boolean
	 */
	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof RelativeTimeFormat)) return false;
		// NumberFormat's own settings must match as well, before the fields specific to this class
		// are compared.
		if (!super.equals(object)) return false;

		RelativeTimeFormat that = (RelativeTimeFormat) object;

		// baseTime
		if (this.baseTime != that.baseTime) return false;
		// showZeroDays
		if (this.showZeroDays != that.showZeroDays) return false;
		// daySuffix
		if (!this.daySuffix.equals(that.daySuffix)) return false;
		// hourSuffix
		if (!this.hourSuffix.equals(that.hourSuffix)) return false;
		// minuteSuffix
		if (!this.minuteSuffix.equals(that.minuteSuffix)) return false;
		// secondSuffix
		if (!this.secondSuffix.equals(that.secondSuffix)) return false;
		// secondFormat
		if (!this.secondFormat.equals(that.secondFormat)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Hashes the base time, the suffixes and secondFormat, all of which equals also compares,
		// so equal formats always hash equally. The long is folded into an int by XOR of its two
		// halves.
		int hashCode = 193;
		long temp;
		temp = baseTime;
		hashCode = 37 * hashCode + (int) (temp ^ (temp >>> 32));
		hashCode = 37 * hashCode + daySuffix.hashCode();
		hashCode = 37 * hashCode + hourSuffix.hashCode();
		hashCode = 37 * hashCode + minuteSuffix.hashCode();
		hashCode = 37 * hashCode + secondSuffix.hashCode();
		hashCode = 37 * hashCode + secondFormat.hashCode();
		return hashCode;
	}

	/**
	 * Creates a copy of this object with its own day and second formats.
	 */
	@Override
	public Object clone() {
		RelativeTimeFormat clone = (RelativeTimeFormat) super.clone();
		// super.clone leaves the copy pointing at the same format objects. Re-cloning these two
		// lets setSecondFormat or later changes on one instance's day and second formats leave the
		// other alone.
		clone.dayFormat = (NumberFormat) this.dayFormat.clone();
		clone.secondFormat = (NumberFormat) this.secondFormat.clone();
		return clone;
	}

	public static void main(String[] args) {
		// GregorianCalendar months are zero-based, so 10 is November. The second time lies
		// 11h37m43.123s after the base.
		final GregorianCalendar base = new GregorianCalendar(2006, 10, 1, 0, 0, 0);
		final GregorianCalendar time2 = new GregorianCalendar(2006, 10, 1, 11, 37, 43);
		time2.set(Calendar.MILLISECOND, 123);

		System.out.println("Default: ");
		RelativeTimeFormat relativeTimeFormat = new RelativeTimeFormat(base.getTimeInMillis());
		System.out.println(relativeTimeFormat.format(time2.getTimeInMillis()));
		System.out.println();

		// Every section changes the same instance, so each later line keeps the second format and
		// flags set in the earlier sections.
		System.out.println("Hide milliseconds: ");
		relativeTimeFormat.setSecondFormat(new DecimalFormat("0"));
		System.out.println(relativeTimeFormat.format(time2.getTimeInMillis()));
		System.out.println();

		System.out.println("Show zero day output: ");
		relativeTimeFormat.setShowZeroDays(true);
		System.out.println(relativeTimeFormat.format(time2.getTimeInMillis()));
		System.out.println();

		System.out.println("Alternative suffixes: ");
		relativeTimeFormat.setShowZeroDays(false);
		relativeTimeFormat.setDaySuffix(":");
		relativeTimeFormat.setHourSuffix(":");
		relativeTimeFormat.setMinuteSuffix(":");
		relativeTimeFormat.setSecondSuffix("");
		System.out.println(relativeTimeFormat.format(time2.getTimeInMillis()));
		System.out.println();
	}

	public void setShowSeconds(final boolean showSeconds) {
		this.showSeconds = showSeconds;
	}

	public void setShowExtra(final boolean showExtra) {
		this.showExtra = showExtra;
	}
}
