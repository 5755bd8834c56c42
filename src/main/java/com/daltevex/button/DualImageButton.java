/*
 * Builds an image button by pairing the supplied model with a DualImageButtonView made from a
 * normal image, a pressed image and four highlight modes, then attaching a controller picked by
 * two flags. The constructor stores every argument before initialize runs, because initialize and
 * clone read them back from the fields.
 */
package com.daltevex.button;

import java.awt.Image;

/**
 * A button with separate images for normal and pressed states.
 */
public final class DualImageButton extends AbstractButton {

    public DualImageButton(ButtonModel buttonModel, boolean toggleable, boolean grouped, Image normalImage, Image normalHighlighted, int normalMode, int pressedMode, int disabledMode, int disabledPressedMode) {
        this.toggleable = toggleable;
        this.grouped = grouped;
        this.normalImage = normalImage;
        // The argument named normalHighlighted is stored and used as the pressed image.
        this.pressedImage = normalHighlighted;
        this.normalMode = normalMode;
        this.pressedMode = pressedMode;
        this.disabledMode = disabledMode;
        this.disabledPressedMode = disabledPressedMode;
        initialize(buttonModel);
    }

    private void initialize(ButtonModel buttonModel) {
        setModel(buttonModel);
        setView(new DualImageButtonView(getModel(), normalImage, pressedImage, normalMode, pressedMode, disabledMode, disabledPressedMode));
        // Toggleable and grouped gives a GroupButtonController, toggleable alone gives a
        // SwitchingButtonController, and neither gives a SimpleButtonController; grouped has no
        // effect unless toggleable is true.
        if (toggleable) {
            if (grouped) {
                setController(new GroupButtonController(getView(), getModel()));
            } else {
                setController(new SwitchingButtonController(getView(), getModel()));
            }
        } else {
            setController(new SimpleButtonController(getView(), getModel()));
        }
    }

    @Override
    protected Object clone() {
        // Passes the current model and the same images to the constructor, so the copy gets a new
        // view and controller built around them.
        return new DualImageButton(getModel(), toggleable, grouped, normalImage, pressedImage, normalMode, pressedMode, disabledMode, disabledPressedMode);
    }

    final boolean toggleable;
    final boolean grouped;
    final Image normalImage;
    final Image pressedImage;
    final int normalMode;
    final int pressedMode;
    final int disabledMode;
    final int disabledPressedMode;

}
