/*
 * Paper with a fixed page size and an imageable area set inside margins on all four sides.
 */
package com.daltevex.util.swing.print;

import java.awt.print.Paper;

public class A4PortraitPaper extends Paper {

    public A4PortraitPaper() {
        super();

        setSize(595.728, 842.5296);

        setImageableArea(70.91999999999999, 85.104, 453.888, 629.7696);
    }
}
