/*
 * Raster export to GIF using the writer's default settings and no metadata, with the shared DPI
 * editor panel as its settings. The raster base class fills the background opaque for this format
 * because its filter is gifFilter.
 */
package com.daltevex.util.swing.export.format;

import com.daltevex.util.file.filter.GifFileFilter;

import java.awt.Component;
import java.awt.image.RenderedImage;

import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;

public class GIFExportFormat extends AbstractRasterExportFormat {

  @Override
  public GifFileFilter getFileFilter() {
    return gifFilter;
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
  protected ImageWriteParam createWriteParam(ImageWriter writer) {
    // Null means the writer's default parameters.
    return null;
  }

  @Override
  protected IIOMetadata createMetadata(ImageWriter writer, float horizontalScale, float verticalScale, RenderedImage renderedImage, ImageWriteParam param) {
    return null;
  }

  
}
