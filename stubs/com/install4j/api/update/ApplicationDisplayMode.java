/*
 * Stand-in for the install4j API enum of the same name (not on Maven Central): how the updater shows itself.
 */
package com.install4j.api.update;

public enum ApplicationDisplayMode {
    GUI
}
