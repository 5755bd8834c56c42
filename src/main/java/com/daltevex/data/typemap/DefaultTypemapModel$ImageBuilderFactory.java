/*
 * Passes its pattern to a new image builder and reports "Image" with BufferedImage as name and
 * type. The builder starts without a loader, so resource loading needs setLoader afterwards.
 */
package com.daltevex.data.typemap;

import java.awt.image.BufferedImage;

public class DefaultTypemapModel$ImageBuilderFactory implements TypemapModel.BuilderFactory {
    @Override
    public TypemapModel.Builder createBuilder(String pattern) {
        return new DefaultTypemapModel$ImageBuilderFactory$ImageBuilder(pattern);
    }

    @Override
    public String getBuilderName() {
        return "Image";
    }

    @Override
    public Class getBuilderType() {
        return  BufferedImage.class;
    }
}
