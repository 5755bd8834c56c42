/*
 * Recovery hook passed along with an error; outputs check canRecover before calling recover.
 */
package com.daltevex.util.error;

/**
 * Provides a model by which a program part can try recovering from an error.
 *
 */
public interface ErrorProne {

	boolean canRecover();

	void recover();

}
