package com.daltevex.util.string;

/**
 * String helper.
 *
 */
public class StringHelper {
}
