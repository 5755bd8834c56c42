/*
 * Wraps one Image, which is set at construction and read back through getImage.
 */
package com.daltevex.util.awt;

import java.awt.Image;

/**
 * Model of an image.
 */
public final class ImageModel {

    private Image image;

    public ImageModel(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return image;
    }
}
