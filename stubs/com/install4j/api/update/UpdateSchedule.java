/*
 * Stand-in for the install4j API enum of the same name (not on Maven Central): when to check for updates.
 */
package com.install4j.api.update;

public enum UpdateSchedule {
    ON_EVERY_START
}
