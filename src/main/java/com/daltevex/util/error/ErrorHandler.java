/*
 * Holds one process-wide handler that forwards each reported error to a replaceable ErrorOutput,
 * which starts as StderrErrorOutput. Callers may call setOutput first, then report with a
 * component, the throwable and a recovery hook.
 */
package com.daltevex.util.error;

import java.awt.Component;

/**
 * Error handler.
 *
 * Use {@link ErrorOutput} to specify how the error should be displayed to the user. The default output is to send the
 * error to the console using the error stream.
 *
 */
public class ErrorHandler {

	private ErrorOutput output = new StderrErrorOutput();
	private static ErrorHandler instance = new ErrorHandler();

	public static ErrorHandler getInstance() {
		return instance;
	}

	private ErrorHandler() {
	}

	public void report(Component component, Throwable throwable, ErrorProne errorProne) {
		output.report(component, throwable, errorProne);
	}

	public void setOutput(ErrorOutput output) {
		this.output = output;
	}

}
