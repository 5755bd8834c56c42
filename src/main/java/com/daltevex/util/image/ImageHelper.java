/*
 * Declares the public ImageHelper class, which holds no fields or methods.
 */
package com.daltevex.util.image;

public class ImageHelper {
}
