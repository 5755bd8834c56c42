/*
 * Launcher callback that ignores both the exit value and shutdown preparation.
 */
package com.daltevex.util.update;

import com.install4j.api.launcher.ApplicationLauncher;

public class UpdateCallback implements ApplicationLauncher.Callback {
    public void exited(int exitValue) {
    }

    public void prepareShutdown() {
    }
}
