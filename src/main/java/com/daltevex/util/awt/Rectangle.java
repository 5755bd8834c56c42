package com.daltevex.util.awt;

/**
 * @see java.awt.Rectangle
 */
public class Rectangle extends java.awt.Rectangle {

}
