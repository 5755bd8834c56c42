/*
 * Decodes an image with ImageIO from a string that may name a loader resource, a file path or a
 * URL. Each source is tried in turn, and the next one is tried only when the previous attempt
 * throws. When a FileLoader has been set through setLoader, its resource stream is tried first;
 * otherwise the chain starts at the file path. A builder created with a pattern beginning
 * "ignoreerrors" returns null instead of throwing when every source fails.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.reader.FileLoader;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import lombok.SneakyThrows;

public class DefaultTypemapModel$ImageBuilderFactory$ImageBuilder implements TypemapModel.Builder<Image> {
    /**
     * Optional; while null, the resource step is skipped.
     */
    private FileLoader loader = null;

    private final boolean ignoreErrors;

    DefaultTypemapModel$ImageBuilderFactory$ImageBuilder(String pattern) {
        // A prefix match is enough, so any pattern starting with "ignoreerrors" enables it, and
        // the match is case-sensitive. A null pattern keeps errors thrown.
        ignoreErrors = pattern != null && pattern.startsWith("ignoreerrors");
    }
    
    /**
     * Must be called before parseValue for the resource source to be tried; the loader stays set
     * for every later call.
     */
    public void setLoader(FileLoader loader) {
        this.loader = loader;
    }

    @Override
    @SneakyThrows
    public Image parseValue(String string) {
        BufferedImage image = null;
        if (string != null) {
            if (loader != null) {
                // try-with-resources closes the stream. Any exception from opening, decoding or
                // closing drops through to the file-path attempt.
                try (InputStream in = loader.openResource(string)) {
                    image = ImageIO.read(in);
                } catch (Exception e) {
                    try {
                        image = ImageIO.read(new File(string));
                    } catch (Exception e2) {
                        try {
                            image = ImageIO.read(new URL(string));
                        } catch (Exception e3) {
                            // When errors are ignored, control falls through and null is returned.
                            // Otherwise the URL attempt's failure becomes the cause.
                            if (!ignoreErrors) {
                                throw new InvalidValueException("Invalid image value " + string, e3);
                            }
                        }
                    }
                }
            }
            else {
                try {
                    image = ImageIO.read(new File(string));
                } catch (Exception e2) {
                    try {
                        image = ImageIO.read(new URL(string));
                    } catch (Exception e3) {
                        if (!ignoreErrors) {
                            throw new InvalidValueException("Invalid image value " + string, e3);
                        }
                    }
                }
            }
        }
        // Null input skips every source and returns null. ImageIO.read also returns null without
        // throwing when no reader recognises the data, so that case ends the chain with a null
        // image.
        return image;
    }

    @Override
    public String getBuilderName() {
        return "Image";
    }

    @Override
    public Class getBuilderType() {
        return BufferedImage.class;
    }
}
