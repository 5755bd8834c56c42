/*
 * Paints the model's image stretched to the view's current size, while asking for the image's
 * natural size as the preferred size.
 */
package com.daltevex.util.awt;

import java.awt.Dimension;
import java.awt.Graphics;

public class ResizableImageView extends ImageView {

    private ImageModel imageModel;

    public ResizableImageView(ImageModel imageModel) {
        this.imageModel = imageModel;
    }

    @Override
    public void paint(Graphics graphics) {
        graphics.drawImage(imageModel.getImage(), 0, 0, getSize().width, getSize().height, this);
    }

    @Override
    public Dimension getPreferredSize() {
        // With this view as the observer, an image that is still loading reports -1 for each
        // dimension.
        return new Dimension(imageModel.getImage().getWidth(this), imageModel.getImage().getHeight(this));
    }    
}
