/*
 * Strategy that receives each error from ErrorHandler along with its parent component and its
 * recovery hook.
 */
package com.daltevex.util.error;

import java.awt.Component;

/**
 * Abstraction of place where users can see errors.
 *
 */

public interface ErrorOutput {

	void report(Component component, Throwable throwable, ErrorProne errorProne);

}
