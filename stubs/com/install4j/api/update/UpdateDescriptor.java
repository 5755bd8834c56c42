/*
 * Stand-in for the install4j API class of the same name (not on Maven Central): the result of an update check.
 */
package com.install4j.api.update;

public class UpdateDescriptor {
    private final Object possibleUpdateEntry;

    UpdateDescriptor(Object possibleUpdateEntry) {
        this.possibleUpdateEntry = possibleUpdateEntry;
    }

    /**
     * Returns the newer version that can be installed or null if there is none.
     */
    public Object getPossibleUpdateEntry() {
        return possibleUpdateEntry;
    }
}
