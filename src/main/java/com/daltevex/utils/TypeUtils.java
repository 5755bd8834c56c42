/*
 * Declares an empty public utility class with no members.
 */
package com.daltevex.utils;

public class TypeUtils {
}
