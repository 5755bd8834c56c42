/*
 * Builds an industry-browser table model, showing a progress monitor while
 * YahooIndustryBrowserTableModel does the retrieval. Neither constructor keeps any configuration,
 * so every instance behaves the same.
 */
package com.daltevex.data.source;

import com.daltevex.data.table.YahooIndustryBrowserTableModel;

import java.awt.Component;
import java.io.IOException;

import javax.swing.ProgressMonitor;
import javax.swing.table.TableModel;

import nu.xom.Element;
import nu.xom.ParsingException;

public class YahooIndustryBrowserDataSource extends AbstractDataSource {

  /**
   * The element is accepted but not read.
   */
  public YahooIndustryBrowserDataSource(Element element) {
  }

  public YahooIndustryBrowserDataSource() {
  }

  @Override
  public TableModel getTableModel(Component parent) throws IOException {
    // Created without a headless check, using an open-ended maximum and 50 ms popup delays.
    ProgressMonitor progressMonitor = new ProgressMonitor(parent, "Retrieving indicators", "", 0, Integer.MAX_VALUE);
    progressMonitor.setMillisToDecideToPopup(50);
    progressMonitor.setMillisToPopup(50);
    try {
      return new YahooIndustryBrowserTableModel(progressMonitor);
    }
    catch (ParsingException e) {
      // A parse failure is rethrown as an IOException with the original as its cause, which fits
      // the declared signature.
      IOException ioException = new IOException(e);
      throw ioException;
    }
  }
}
