/*
 * Stand-in for the install4j API class of the same name (not on Maven Central). It launches the applications
 * of an install4j installation (e.g. the updater); this build has none, so launching fails with an IOException.
 */
package com.install4j.api.launcher;

import java.io.IOException;

public class ApplicationLauncher {

    public interface Callback {
        void exited(int exitValue);

        void prepareShutdown();
    }

    public static void launchApplication(String id, String[] args, boolean blocking, Callback callback) throws IOException {
        throw new IOException("No installed application " + id + " to launch");
    }
}
