package com.daltevex.util.text;

/**
 * Text helper.
 *
 */
public class TextHelper {
}
