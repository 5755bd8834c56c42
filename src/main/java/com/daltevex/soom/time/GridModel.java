package com.daltevex.soom.time;

import com.daltevex.soom.lens.coordinate.CoordinateAxisModel;

import java.util.Calendar;

/**
 * MicroTime model
 */
public class GridModel {
    private CoordinateAxisModel axisModel;
    private static Calendar calendar = Calendar.getInstance();

    public GridModel(CoordinateAxisModel axisModel) {
        this.axisModel = axisModel;
    }

    /**
     * The time represented by the left end of the axis.
     */
    private long startTime;

    /**
     * The time represented by the right end of the axis.
     */
    private long endTime;

    /**
     * Number of pixels spanned by this axis.
     */
    private int pixelSpan;

    // DAYS ///////////////////////////////////////////////////////////////////////////////////////

    /**
     * Pixels spanned by single day.
     */
    private double pixelsPerDay;

    /**
     * Start time of first full day.
     */
    private long firstDayStart;

    /**
     * Should the axis show day intervals?
     */
    private boolean showDays;

    /**
     * Axis coordinates to draw days at.
     */
    private int[] dayCoords;

    /**
     * Axis times to draw days at.
     */
    private long[] dayTimes;

    // WEEKS //////////////////////////////////////////////////////////////////////////////////////

    /**
     * Pixels spanned by single week.
     */
    private double pixelsPerWeek;

    /**
     * Start time of first full week.
     */
    private long firstWeekStart;

    /**
     * Should the axis show week intervals?
     */
    private boolean showWeeks;

    /**
     * Axis coordinates to draw weeks at.
     */
    private int[] weekCoords;

    /**
     * Axis times to draw weeks at.
     */
    private long[] weekTimes;

    // MONTHS /////////////////////////////////////////////////////////////////////////////////////

    /**
     * Pixels spanned by single month.
     */
    private double pixelsPerMonth;

    /**
     * Start time of first full month.
     */
    private long firstMonthStart;

    /**
     * Should the axis show month intervals?
     */
    private boolean showMonths;

    /**
     * Axis coordinates to draw months at.
     */
    private int[] monthCoords;

    /**
     * Axis times to draw months at.
     */
    private long[] monthTimes;

    // YEARS //////////////////////////////////////////////////////////////////////////////////////

    /**
     * Pixels spanned by single year.
     */
    private double pixelsPerYear;

    /**
     * Start time of first full year.
     */
    private long firstYearStart;

    /**
     * Should the axis show year intervals?
     */
    private boolean showYears;

    /**
     * Axis coordinates to draw years at.
     */
    private int[] yearCoords;

    /**
     * Axis times to draw years at.
     */
    private long[] yearTimes;


    /**
     * Number of pixels per day above which day intervals are shown.
     */
    private static int dayThreshold = 5;

    /**
     * Number of pixels per week above which week intervals are shown.
     */
    private static int weekThreshold = 5;

    /**
     * Number of pixels per month above which month intervals are shown.
     */
    private static int monthThreshold = 5;

    /**
     * Number of pixels per year above which year intervals are shown.
     */
    private static int yearThreshold = 5;


    public synchronized void setRange(long t0, long t1) {
        this.startTime = t0;
        this.endTime = t1;

        pixelSpan = axisModel.worldToScreen(t1) - axisModel.worldToScreen(t0);

        update();
    }

    /**
     * Recalculates all grid information.
     */
    private synchronized void update() {
        updateDays();
        updateWeeks();
        updateMonths();
        updateYears();
    }

    /**
     * Recalculate days. Called after a range change.
     */
    private synchronized void updateDays() {

        pixelsPerDay = pixelSpan / ((endTime - startTime) / 86400000.0);
        if (pixelsPerDay > dayThreshold) {
            showDays = true;

            calendar.setTimeInMillis(startTime);
            startOfNextDay(calendar);

            // Count first full day
            firstDayStart = calendar.getTimeInMillis();

            // Count full days
            int dayCount = Math.max(0, (int) ((endTime - firstDayStart) / 86400000L) + 1);
            dayCoords = new int[dayCount];
            dayTimes = new long[dayCount];

            int dayIndex = 0;
            for (long t = calendar.getTimeInMillis(); t < endTime; t = calendar.getTimeInMillis()) {
                if (dayIndex < dayCount) {
                    dayCoords[dayIndex] = axisModel.worldToScreen(t);
                    dayTimes[dayIndex] = t;
                    dayIndex++;
                } else {
                    break;
                }
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        } else {
            showDays = false;
            firstDayStart = 0;
        }
    }

    /**
     * Recalculate weeks. Called after a range change.
     */
    private synchronized void updateWeeks() {

        pixelsPerWeek = pixelSpan / ((endTime - startTime) / 604800000.0);
        if (pixelsPerWeek > weekThreshold) {
            showWeeks = true;

            // Count first full week, which always starts on Monday.
            calendar.setTimeInMillis(startTime);
            startOfNextDay(calendar);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek < Calendar.MONDAY) {
                calendar.add(Calendar.DAY_OF_YEAR, Calendar.MONDAY - dayOfWeek);
            } else if (dayOfWeek > Calendar.MONDAY) {
                calendar.add(Calendar.DAY_OF_YEAR, 2 + Calendar.SATURDAY - dayOfWeek);
            }
            firstWeekStart = calendar.getTimeInMillis();

            // Count full weeks
            int weekCount = (int) ((endTime - firstWeekStart) / 604800000) + 1;
            if (weekCount < 0) {
                weekCount = 0;
            }
            weekCoords = new int[weekCount];
            weekTimes = new long[weekCount];

            int weekIndex = 0;
            for (long t = calendar.getTimeInMillis(); t < endTime; t = calendar.getTimeInMillis()) {
                if (weekIndex < weekCount) {
                    weekCoords[weekIndex] = axisModel.worldToScreen(t);
                    weekTimes[weekIndex] = t;
                    weekIndex++;
                } else {
                    break;
                }
                calendar.add(Calendar.DAY_OF_YEAR, 7);
            }
        } else {
            showWeeks = false;
            firstWeekStart = 0;
        }
    }

    /**
     * Recalculate months. Called after a range change.
     */
    private synchronized void updateMonths() {

        pixelsPerMonth = pixelSpan / ((endTime - startTime) / 2592000000.0);
        if (pixelsPerMonth > monthThreshold) {
            showMonths = true;

            // Find first full month
            calendar.setTimeInMillis(startTime);
            startOfNextDay(calendar);
            if (calendar.get(Calendar.DAY_OF_MONTH) != 1) {
                calendar.add(Calendar.MONTH, 1);
            }

            int startMonth = calendar.get(Calendar.MONTH);
            int startYear = calendar.get(Calendar.YEAR);

            calendar.setTimeInMillis(endTime);
            int endMonth = calendar.get(Calendar.MONTH);
            int endYear = calendar.get(Calendar.YEAR);

            calendar.set(startYear, startMonth, 1, 0, 0, 0);
            firstMonthStart = calendar.getTimeInMillis();
            calendar.set(endYear, endMonth, 1, 0, 0, 0);
            int endTime = (int) Math.round((calendar.getTimeInMillis() - firstMonthStart) / 2592000000.0) + 1;
            if (endTime < 0) {
                endTime = 0;
            }

            // Count full months
            int monthCount = endTime;
            monthCoords = new int[monthCount];
            monthTimes = new long[monthCount];

            int monthIndex = 0;
            for (int y = startYear; y <= endYear; y++) {
                for (int m = 0; m <= 11; m++) {
                    if ((y == startYear && m < startMonth) || (y == endYear && m > endMonth)) {
                        continue;
                    }
                    calendar.set(y, m, 1, 0, 0, 0);
                    long t = calendar.getTimeInMillis();

                    if (monthIndex < monthCount) {
                        monthCoords[monthIndex] = axisModel.worldToScreen(t);
                        monthTimes[monthIndex] = calendar.getTimeInMillis();
                    }
                    monthIndex++;
                }
            }
        } else {
            showMonths = false;
            firstMonthStart = 0;
        }
    }

    /**
     * Recalculate years. Called after a range change.
     */
    private synchronized void updateYears() {

        pixelsPerYear = pixelSpan / ((endTime - startTime) / 31536000000.0);
        if (pixelsPerYear > yearThreshold) {
            showYears = true;

            // Find first full year
            calendar.setTimeInMillis(startTime);
            startOfNextDay(calendar);

            int startYear = calendar.get(Calendar.YEAR) + (calendar.get(Calendar.DAY_OF_YEAR) == 1 ? 0 : 1);

            calendar.setTimeInMillis(endTime);
            int endYear = calendar.get(Calendar.YEAR);

            calendar.set(startYear, 0, 1, 0, 0, 0);
            firstYearStart = calendar.getTimeInMillis();
            calendar.set(endYear, 0, 1, 0, 0, 0);
            int endTime = (int) Math.round((calendar.getTimeInMillis() - firstYearStart) / 31536000000.0) + 1;
            if (endTime < 0) {
                endTime = 0;
            }

            // Count full years
            int yearCount = endTime;
            yearCoords = new int[yearCount];
            yearTimes = new long[yearCount];

            int yearIndex = 0;
            for (int y = startYear; y <= endYear; y++) {
                calendar.set(y, 0, 1, 0, 0, 0);
                long t = calendar.getTimeInMillis();

                if (yearIndex < yearCount) {
                    yearCoords[yearIndex] = axisModel.worldToScreen(t);
                    yearTimes[yearIndex] = calendar.getTimeInMillis();
                }
                yearIndex++;
            }
        } else {
            showYears = false;
            firstYearStart = 0;
        }
    }


    private static void startOfNextDay(Calendar c) {
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
    }
}
