package com.daltevex.util.logging;

import com.daltevex.util.error.ErrorOutput;
import com.daltevex.util.error.ErrorProne;

import java.awt.Component;

/**
 * Error output that rethrows the exception wrapped in a <code>RuntimeException</code>.
 */
public class RethrowErrorOutput implements ErrorOutput {
    /**
     * Rethrow the specified exception.
     *
     * @param t  the exception
     * @see     ErrorOutput
     */
    public void rethrow(Throwable t) {
        // Wraps the throwable so any kind of error can be thrown unchecked; the original becomes
        // the cause.
        throw new RuntimeException(t);
    }

    @Override
    public void report(Component component, Throwable t, ErrorProne errorProne) {
        // The component and error source are ignored; output always throws.
        rethrow(t);
    }
}
