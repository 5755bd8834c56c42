package com.daltevex.util.java2d;

/**
 * Graphics2D Helper
 */
public class Graphics2DHelper {
}
