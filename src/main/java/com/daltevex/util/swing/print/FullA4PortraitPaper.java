/*
 * Paper with a fixed page size whose imageable area spans the entire page, from the origin to full
 * width and height.
 */
package com.daltevex.util.swing.print;

import java.awt.print.Paper;

public class FullA4PortraitPaper extends Paper {

    public FullA4PortraitPaper() {
        super();

        setSize(595.728, 842.5296);

        setImageableArea(0.0, 0.0, 595.728, 842.5296);
    }
}
