/*
 * Holds the shared flag that decides whether selection drag icons are pre-rendered.
 */
package com.daltevex.util.swing.dnd;

public class SwingDragImages {

  // When set, selection icons are rendered once into an off-screen image
  static boolean bufferImages = true;

}
