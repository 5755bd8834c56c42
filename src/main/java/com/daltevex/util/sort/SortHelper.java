package com.daltevex.util.sort;

/**
 * Sort helper.
 */
public class SortHelper {
}
