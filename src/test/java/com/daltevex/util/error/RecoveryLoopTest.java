/*
 * Counts the reports that the shared ErrorHandler sends to a temporary output and asks the
 * error-prone object to recover at the third report, so the loop that util.error.Test runs while
 * it is built must stop after exactly three.
 */
package com.daltevex.util.error;

import static org.junit.Assert.assertEquals;

import java.awt.Component;

import org.junit.After;
import org.junit.Test;

/**
 * util.error.Test's loop: it reports its error until an output lets it recover.
 */
public class RecoveryLoopTest {
    /**
     * Raised by the anonymous output on each report, so it tells how often the loop reported
     * before it recovered.
     */
    private int reports;

    @After
    public void tearDown() {
        // The handler is a single shared instance, so its output goes back to stderr; otherwise
        // later tests would report into this counter.
        ErrorHandler.getInstance().setOutput(new StderrErrorOutput());
    }

    @Test
    public void loopEndsWhenTheOutputRecovers() {
        ErrorHandler.getInstance().setOutput(new ErrorOutput() {
            public void report(Component component, Throwable throwable, ErrorProne errorProne) {
                reports++;
                // Recovery is asked for only if the object allows it; otherwise the count would
                // pass 3 and the assertion would fail.
                if (reports == 3 && errorProne.canRecover()) {
                    errorProne.recover();
                }
            }
        });
        new com.daltevex.util.error.Test();
        assertEquals(3, reports);
    }
}
