/*
 * Declares an empty public class with no members.
 */
package com.daltevex.utils;

public class CPTest {
}
