/*
 * Renders a button from two images: paintFlat uses the pressed image and paintRaised the normal
 * one. Each is swapped for a filtered variant when the mouse is inside or the model is disabled.
 * The constructor precomputes four variants with HighlightFilter and waits on a MediaTracker until
 * the images have loaded. The mode value decides the variant: 1, 2, 3, 5 and 6 select a filter; 4
 * draws the plain image with a red outline; any other value keeps the image unchanged.
 */
package com.daltevex.button;

import com.daltevex.util.logging.Logging;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.FilteredImageSource;

/**
 * Dual image button view
 */
public final class DualImageButtonView extends AbstractButtonView {

    public DualImageButtonView(ButtonModel buttonModel, Image normalImage, Image pressedImage, int normalMode, int pressedMode, int disabledMode, int disabledPressedMode) {
        super(buttonModel);

        this.model2 = buttonModel;
        this.normalMode = normalMode;
        this.pressedMode = pressedMode;
        this.disabledMode = disabledMode;
        this.disabledPressedMode = disabledPressedMode;
        this.normalImage = normalImage;
        this.pressedImage = pressedImage;
        // The disabled variants reuse the normal and pressed source images, filtered with their
        // own modes.
        this.normalHighlighted = createHighlight(this.normalImage, this.normalMode);
        this.pressedHighlighted = createHighlight(this.pressedImage, this.pressedMode);
        this.disabledHighlighted = createHighlight(this.normalImage, this.disabledMode);
        this.disabledPressedHighlighted = createHighlight(this.pressedImage, this.disabledPressedMode);
        // Waiting on each ID in turn blocks the constructor until every image has loaded or
        // failed. An interrupt ends the wait early and is only logged, so some images may still be
        // loading when painting starts.
        MediaTracker mt = new MediaTracker(this);
        try {
            mt.addImage(this.normalImage, 0);
            mt.addImage(this.pressedImage, 1);
            mt.addImage(this.normalHighlighted, 2);
            mt.addImage(this.pressedHighlighted, 3);
            mt.addImage(this.disabledHighlighted, 4);
            mt.addImage(this.disabledPressedHighlighted, 5);
            mt.waitForID(0);
            mt.waitForID(1);
            mt.waitForID(2);
            mt.waitForID(3);
            mt.waitForID(4);
            mt.waitForID(5);
        } catch (java.lang.InterruptedException e) {
            Logging.getInstance().handleException(e);
        }
    }

    /**
     * Modes not listed, including 4, return the source image itself, so mode-4 variants are the
     * plain image.
     */
    private Image createHighlight(Image image, int mode) {
        switch (mode) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
                HighlightFilter highlightFilter = new HighlightFilter(mode);
                FilteredImageSource filteredImageSource = new FilteredImageSource(image.getSource(), highlightFilter);
                // Component.createImage turns the filtered producer into an image; its pixels are
                // produced when the MediaTracker or a draw asks for them.
                return  createImage(filteredImageSource);
            default:
                return image;
        }
    }

    @Override
    protected void paintFlat(java.awt.Graphics g, boolean mouseInside) {
        if (model2.isEnabled()) {
            if (mouseInside) {
                // Mode 4 draws the plain pressed image with a one-pixel red outline ending at
                // width-1 and height-1. Other modes draw the precomputed variant.
                switch (pressedMode) {
                    case 4:
                        g.drawImage(pressedImage, 0, 0, this);
                        g.setColor(Color.red);
                        g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
                        break;
                    default:
                        g.drawImage(pressedHighlighted, 0, 0, this);
                        break;
                }
            }
            else {
                // While enabled and without the mouse inside, the plain pressed image is always
                // drawn, whatever pressedMode is.
                g.drawImage(pressedImage, 0, 0, this);
            }
        } else {
            // In the disabled state mouseInside is ignored, and only disabledPressedMode decides
            // what is drawn.
            switch (disabledPressedMode) {
                case 4:
                    g.drawImage(pressedImage, 0, 0, this);
                    g.setColor(Color.red);
                    g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
                    break;
                default:
                    g.drawImage(disabledPressedHighlighted, 0, 0, this);
                    break;
            }
        }
    }

    @Override
    protected void paintRaised(Graphics g, boolean mouseInside) {
        // Mirrors paintFlat, using the normal image with normalMode and disabledMode.
        if (model2.isEnabled()) {
            if (mouseInside) {
                switch (normalMode) {
                    case 4:
                        g.drawImage(normalImage, 0, 0, this);
                        g.setColor(Color.red);
                        g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
                        break;
                    default:
                        g.drawImage(normalHighlighted, 0, 0, this);
                        break;
                }
            }
            else {
                g.drawImage(normalImage, 0, 0, this);
            }
        } else {
            switch (disabledMode) {
                case 4:
                    g.drawImage(normalImage, 0, 0, this);
                    g.setColor(Color.red);
                    g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
                    break;
                default:
                    g.drawImage(disabledHighlighted, 0, 0, this);
                    break;
            }
        }
    }

    /**
     * Holds the same model that was passed to the superclass, and is read for isEnabled during
     * painting.
     */
    private ButtonModel model2;
    private Image normalImage;
    private Image pressedImage;
    private Image normalHighlighted;
    private Image pressedHighlighted;
    private Image disabledHighlighted;
    private Image disabledPressedHighlighted;
    private int normalMode;
    private int pressedMode;
    private int disabledMode;
    private int disabledPressedMode;

}
