/*
 * Exports a component as a raster image through ImageIO. renderComponent draws the component into
 * an ARGB image scaled from screen DPI to output DPI, both read from a lazily created settings
 * editor. exportToFile hands that image to writeImage, which uses the first writer for the
 * filter's extension and lets subclasses supply write parameters and metadata. copyToClipboard
 * skips files and puts the image on the clipboard directly.
 */
package com.daltevex.util.swing.export.format;

import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.GifFileFilter;
import com.daltevex.util.file.filter.JpegFileFilter;
import com.daltevex.util.file.filter.PngFileFilter;
import com.daltevex.util.file.filter.TiffFileFilter;
import com.daltevex.util.swing.print.ImageSelection;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.FileImageOutputStream;

public abstract class AbstractRasterExportFormat extends AbstractExportFormat {

  /**
   * Shared filter instances; renderComponent compares against them to decide on background
   * filling.
   */
  protected final static PngFileFilter pngFilter = new PngFileFilter();
  protected final static JpegFileFilter jpegFilter = new JpegFileFilter();
  protected final static GifFileFilter gifFilter = new GifFileFilter();
  protected final static TiffFileFilter tiffFilter = new TiffFileFilter();

  private PNGFormatSettingsEditor settingsEditor;

  @Override
  public abstract AbstractFileFilter getFileFilter();

  @Override
  public boolean isAvailable() {
    // A format is offered only when some installed ImageIO writer accepts the extension as a
    // format name.
    return ImageIO.getImageWritersByFormatName(getFileFilter().getExtension()).hasNext();
  }

  @Override
  public void copyToClipboard(Component c) {
    BufferedImage image = renderComponent(c);
    ImageSelection.copyToClipboard(image);
  }

  @Override
  public void exportToFile(Component c, File selectedFile) {
    BufferedImage image = renderComponent(c);
    writeImage(image, getFileFilter().getExtension(), (float) getTargetScale(), selectedFile);
  }

  protected void writeImage(BufferedImage image, String fileType, float scale, File selectedFile) {
    try {
      // next() throws when no writer matches, which isAvailable reports in advance.
      ImageWriter writer = ImageIO.getImageWritersByFormatName(fileType).next();

      FileImageOutputStream output = new FileImageOutputStream(selectedFile);
      try {
        writer.setOutput(output);
        ImageWriteParam param = createWriteParam(writer);
        IIOMetadata data;

        // The output DPI is passed as both scales, for subclasses to record in metadata.
        data = createMetadata(writer, scale, scale, image, param);

        // No thumbnails; a null param or metadata from a subclass means the writer uses its
        // defaults.
        IIOImage iioImage = new IIOImage(image, null, data);
        writer.write(null, iioImage, param);
      } finally {
        try {
          writer.dispose();
        } finally {
          output.close();
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected abstract IIOMetadata createMetadata(ImageWriter writer, float horizontalScale, float verticalScale, RenderedImage renderedImage, ImageWriteParam param) throws IIOInvalidTreeException;

  protected abstract ImageWriteParam createWriteParam(ImageWriter writer);


  protected BufferedImage renderComponent(Component c) {
    // Example: 72 screen DPI and 300 output DPI give a factor of about 4.17, so a 400 by 300
    // component floors to a 1666 by 1250 image.
    double scaleFactor = getTargetScale() / getSourceScale();
    int width = (int) Math.floor(scaleFactor * getExportWidth(c));
    int height = (int) Math.floor(scaleFactor * getExportHeight(c));

    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    // Scaling the graphics rather than the component lets it paint at its on-screen size while
    // filling the larger image.
    g.scale(scaleFactor, scaleFactor);

    printComponent(c, g);

    // Formats without alpha support get an opaque background
    if (getFileFilter().equals(jpegFilter) || getFileFilter().equals(gifFilter)) {
      // Uses the component's own background, so transparent areas take its color.
      image = fillBackground(image, c.getBackground());
    }

    image.flush();
    g.dispose();
    return image;
  }

  public static BufferedImage fillBackground(BufferedImage image, Color backgroundColor) {
    int imageWidth = image.getWidth();
    int imageHeight = image.getHeight();

    // RGB without alpha makes the fill opaque; the ARGB image is then composited on top of it.
    BufferedImage backgroundImage = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);
    Graphics2D g2d = backgroundImage.createGraphics();

    g2d.setColor(backgroundColor);
    g2d.fillRect(0, 0, imageWidth, imageHeight);
    g2d.drawRenderedImage(image, null);
    g2d.dispose();
    return backgroundImage;
  }

  protected PNGFormatSettingsEditor getSettingsEditor() {
    // Created on first use and kept, so every scale lookup and the settings panel share one
    // editor.
    if (settingsEditor == null) {
      settingsEditor = new PNGFormatSettingsEditor();
    }
    return settingsEditor;
  }

  private double getSourceScale() {
    return getSettingsEditor().getScreenDpi().getValue();
  }

  private double getTargetScale() {
    return getSettingsEditor().getOutputDpi().getValue();
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // Throwing here means no value is ever returned; callers write throw rethrow to satisfy the
    // compiler.
    throw (T) t;
  }

  
}
