/*
 * Stand-in for the install4j API class of the same name (not on Maven Central): keeps the update schedule for this run.
 */
package com.install4j.api.update;

public class UpdateScheduleRegistry {
    private static UpdateSchedule schedule;
    private static boolean checked;

    public static void setUpdateSchedule(UpdateSchedule updateSchedule) {
        schedule = updateSchedule;
    }

    /**
     * Returns whether a check is due by the schedule, i.e. once per start for ON_EVERY_START, and marks it done.
     */
    public static synchronized boolean checkAndReset() {
        boolean due = schedule == UpdateSchedule.ON_EVERY_START && !checked;
        checked = true;
        return due;
    }
}
