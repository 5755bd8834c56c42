/*
 * Checked exception that adds no members to those inherited from Exception.
 */
package com.daltevex.data.reader;

public class IncompatibleValueException extends Exception {
}
