/*
 * Stand-in for the install4j API class of the same name (not on Maven Central): the user canceled a dialog of the updater.
 */
package com.install4j.api.context;

public class UserCanceledException extends Exception {

    public UserCanceledException() {
        super("Canceled by the user");
    }
}
