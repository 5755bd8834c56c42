/*
 * Declares user actions on a slider: paging, moving the whole range, or one thumb.
 */
package com.daltevex.slider;

public interface SliderBehavior {
    void pageBackward();

    void pageForward();

    void moveRange(double newLowerValue, double newUpperValue);

    void moveLowerThumb(double newLowerValue);

    void moveUpperThumb(double newUpperValue);
}
