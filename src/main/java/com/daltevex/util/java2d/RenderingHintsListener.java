/*
 * Receives RenderingHintsEvent objects through its single hintsChanged method.
 */
package com.daltevex.util.java2d;

public interface RenderingHintsListener {

    public void hintsChanged(RenderingHintsEvent e);

}
