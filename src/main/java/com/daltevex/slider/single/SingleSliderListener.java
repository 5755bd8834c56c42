package com.daltevex.slider.single;

/**
 * <p>
 * Listener interface for the {@link SingleSliderModel}.
 */
public interface SingleSliderListener {
    void valueChanged(SingleSliderEvent event);
}
