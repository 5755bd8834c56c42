/*
 * Gives one shared entry point that sends exceptions to a replaceable LoggingOutput, which prints
 * to standard error by default. It can also choose the Apache Commons Logging factory class
 * through a system property.
 */
package com.daltevex.util.logging;

import java.awt.Component;

public class Logging {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static Logging instance = new Logging();

    private LoggingOutput output = new StderrLoggingOutput();

    public static Logging getInstance() {
        return instance;
    }

    private Logging() {
    }

    /**
     * Sets a system property for the whole JVM; a null class throws NullPointerException.
     */
    public static final void setLogFactory(Class logFactoryClass) {
        System.setProperty("org.apache.commons.logging.LogFactory",
                logFactoryClass.getName());
    }

    public boolean handleException(Throwable e) {
        return output.handleException(e);
    }

    public boolean handleComponentException(Component component, Throwable e) {
        return output.handleComponentException(component, e);
    }

    /**
     * The new sink applies to every later call made through the shared instance.
     */
    public void setOutput(LoggingOutput output) {
        this.output = output;
    }
}
