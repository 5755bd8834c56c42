/*
 * Operations for cancelling work and for showing, placing and removing a cancel button.
 */
package com.daltevex.util.swing.waitwithstyle;

public interface InfiniteProgressAdapter {

    void cancel();

    void removeCancelButton();

    void placeCancelButton(double width);

    void showCancelButton();
}
