/*
 * Provides PNG as a raster export format by supplying its file filter, its settings panel and the
 * write parameters and metadata used when writing the image. createMetadata starts from the
 * writer's default metadata in the standard "javax_imageio_1.0" tree. It makes sure a Dimension
 * node exists and adds the horizontal and vertical pixel sizes, worked out from the requested DPI,
 * only where the tree lacks them. It then writes the edited tree back into the metadata object it
 * returns.
 */
package com.daltevex.util.swing.export.format;

import com.daltevex.util.file.filter.PngFileFilter;

import java.awt.Component;
import java.awt.image.RenderedImage;

import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;

import org.w3c.dom.NodeList;

/**
 * Portable Network Graphics (PNG).
 */
public class PNGExportFormat extends AbstractRasterExportFormat {

    @Override
    public PngFileFilter getFileFilter() {
        return pngFilter;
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
    protected IIOMetadata createMetadata(ImageWriter writer, float horizontalDpi, float verticalDpi, RenderedImage image, ImageWriteParam param) throws IIOInvalidTreeException {
        IIOMetadata imageMetaData =
                writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), param);
        // getAsTree gives a separate DOM tree, so nothing edited below reaches imageMetaData until
        // setFromTree is called at the end.
        IIOMetadataNode root = (IIOMetadataNode)imageMetaData.getAsTree("javax_imageio_1.0");

        IIOMetadataNode dimension;
        NodeList dimensions = root.getElementsByTagName("Dimension");
        // The first Dimension node is reused when present, and one is created and attached to the
        // root otherwise, so the pixel-size nodes always have a parent.
        if (dimensions != null && dimensions.getLength() > 0) {
            dimension = (IIOMetadataNode) dimensions.item(0);
        } else {
            dimension = new IIOMetadataNode("Dimension");
            root.appendChild(dimension);
        }

        // The whole tree is searched and an existing value is kept as is, so the DPI is written
        // only when the writer supplied no pixel size.
        NodeList nodeList = root.getElementsByTagName("HorizontalPixelSize");
        if (nodeList == null || nodeList.getLength() == 0) {
            IIOMetadataNode horizontalPixelSize = new IIOMetadataNode("HorizontalPixelSize");
            dimension.appendChild(horizontalPixelSize);
            // The standard tree stores millimetres per pixel, and there are 25.4 mm in an inch, so
            // 96 DPI gives 25.4 / 96 ≈ 0.2646.
            horizontalPixelSize.setAttribute("value", Float.toString(25.4f / horizontalDpi));
        }

        nodeList = root.getElementsByTagName("VerticalPixelSize");
        if (nodeList == null || nodeList.getLength() == 0) {
            IIOMetadataNode verticalPixelSize = new IIOMetadataNode("VerticalPixelSize");
            dimension.appendChild(verticalPixelSize);
            verticalPixelSize.setAttribute("value", Float.toString(25.4f / verticalDpi));
        }

        // Replaces the metadata contents with the edited tree, which is how the added pixel sizes
        // get into the returned object.
        imageMetaData.setFromTree("javax_imageio_1.0", root);

        return imageMetaData;
    }

    @Override
    protected ImageWriteParam createWriteParam(ImageWriter writer) {
        // PNG uses the writer's defaults, with no explicit compression settings.
        return writer.getDefaultWriteParam();
    }
}
