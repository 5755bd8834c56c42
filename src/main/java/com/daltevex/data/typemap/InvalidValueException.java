package com.daltevex.data.typemap;

/**
 * Thrown when a text cannot be parsed into a value of a builder's type.
 */
public class InvalidValueException extends Exception {

    public InvalidValueException(String message, Throwable cause) {
        super(message, cause);
    }
}
