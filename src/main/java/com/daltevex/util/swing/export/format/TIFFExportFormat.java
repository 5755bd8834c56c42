/*
 * Provides TIFF as a raster export format that writes LZW-compressed files with the requested DPI
 * recorded in the resolution tags. writeImage removes any existing file and then hands off to the
 * base class. The base class obtains its parameters from createWriteParam and its metadata from
 * createMetadata. createMetadata turns the writer's default metadata into a TIFF directory and
 * adds XResolution and YResolution fields before converting it back.
 */
package com.daltevex.util.swing.export.format;

import com.daltevex.util.file.filter.TiffFileFilter;
import com.github.jaiimageio.plugins.tiff.BaselineTIFFTagSet;
import com.github.jaiimageio.plugins.tiff.TIFFDirectory;
import com.github.jaiimageio.plugins.tiff.TIFFField;
import com.github.jaiimageio.plugins.tiff.TIFFImageWriteParam;
import com.github.jaiimageio.plugins.tiff.TIFFTag;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.util.Locale;

import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;

/**
 * Tagged Image File Format (TIFF).
 */
public class TIFFExportFormat extends AbstractRasterExportFormat {

    @Override
    public TiffFileFilter getFileFilter() {
        return tiffFilter;
    }

    @Override
    public Component getSettingsComponent() {
        return getSettingsEditor().getPanel();
    }

    @Override
    public String toString() {
        return getFileFilter().getDescription();
    }

    @Override
    protected void writeImage(BufferedImage image, String formatName, float dpi, File file) {
        // An existing file is deleted before delegating, so the base writer starts with no file at
        // the path; the result of delete is not checked and the write goes ahead either way.
        if (file.exists()) {
            file.delete();
        }
        super.writeImage(image, formatName, dpi, file);
    }

    @Override
    protected IIOMetadata createMetadata(ImageWriter writer, float horizontalDpi, float verticalDpi, RenderedImage image, ImageWriteParam param) throws IIOInvalidTreeException {
        // Wrapping the default metadata in a TIFFDirectory allows tags to be added by number
        // rather than through a DOM tree.
        TIFFDirectory tiffDir = TIFFDirectory.createFromMetadata(
                writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), param));

        BaselineTIFFTagSet base =
                BaselineTIFFTagSet.getInstance();

        TIFFTag tagXPos = base.getTag(BaselineTIFFTagSet.TAG_X_RESOLUTION);
        TIFFTag tagYPos = base.getTag(BaselineTIFFTagSet.TAG_Y_RESOLUTION);

        // Each resolution is a single rational, numerator over denominator; the cast drops any
        // fraction, so 96 DPI becomes 96/1 and 32.4 becomes 32/1.
        TIFFField fieldXPos = new TIFFField(tagXPos, TIFFTag.TIFF_RATIONAL, 1,
                new long[][] { { (int)horizontalDpi, 1 } });
        TIFFField fieldYPos = new TIFFField(tagYPos, TIFFTag.TIFF_RATIONAL, 1,
                new long[][] { { (int)verticalDpi, 1 } });

        // Both resolution fields go into the directory before it is converted back into metadata.
        tiffDir.addTIFFField(fieldXPos);
        tiffDir.addTIFFField(fieldYPos);

        return tiffDir.getAsMetadata();
    }

    @Override
    protected ImageWriteParam createWriteParam(ImageWriter writer) {
        // A TIFF-specific parameter object is needed to choose TIFF compression types; the locale
        // sets the language of any messages it returns.
        TIFFImageWriteParam param = new TIFFImageWriteParam(Locale.US);
        // Explicit mode is required; a standard ImageWriteParam throws IllegalStateException from
        // setCompressionType and setCompressionQuality in any other mode.
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        // LZW is a lossless compression, so the image data is stored without change.
        param.setCompressionType("LZW");
        param.setCompressionQuality(0f);
        return param;
    }
}
