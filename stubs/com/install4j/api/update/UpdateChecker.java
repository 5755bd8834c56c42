/*
 * Stand-in for the install4j API class of the same name (not on Maven Central). There is no update service:
 * every check reports that no update is available.
 */
package com.install4j.api.update;

import com.install4j.api.context.UserCanceledException;

import java.io.IOException;

public class UpdateChecker {

    public static UpdateDescriptor getUpdateDescriptor(String urlOrId, ApplicationDisplayMode mode)
            throws UserCanceledException, IOException {
        return new UpdateDescriptor(null);
    }
}
