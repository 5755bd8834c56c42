/*
 * Prints each error's full stack trace to standard error. The component and the recovery hook are
 * ignored, so recover is never called.
 */
package com.daltevex.util.error;

import java.awt.Component;

/**
 * Prints the error to the console's error stream.
 *
 */

public class StderrErrorOutput implements ErrorOutput {

	public void printError(Throwable throwable) {
		throwable.printStackTrace();
	}

	@Override
	public void report(Component component, Throwable throwable, ErrorProne errorProne) {
		printError(throwable);
	}

}
