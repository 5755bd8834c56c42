/*
 * Builds a table model of market data for a fixed list of ticker symbols taken from an XML
 * configuration element. The constructor collects the symbols once; getTableModel passes them to
 * YahooFinanceTableModel, together with a progress monitor when a display is available.
 */
package com.daltevex.data.source;

import com.daltevex.data.table.YahooFinanceTableModel;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ProgressMonitor;
import javax.swing.table.TableModel;

import nu.xom.Element;
import nu.xom.Elements;

public class YahooFinanceDataSource extends AbstractDataSource {
  
  /**
   * Symbols in the order their Symbol elements appear; fixed after construction.
   */
  private final String[] symbols;

  public YahooFinanceDataSource(Element element) {
    List<String> symbolList = new ArrayList<String>();
    final Elements elements = element.getChildElements();
    for (int i = 0; i < elements.size(); i++) {
      final Element child = elements.get(i);
      // Only direct children whose local name is Symbol count; for example, Symbol name=A, Other
      // and Symbol name=B give the array {A, B}.
      if (child.getLocalName().equals("Symbol")) {
        // A Symbol element without a name attribute adds null to the list.
        final String symbol = child.getAttributeValue("name");
        symbolList.add(symbol);
      }
    }
    // Copies the list into an array of exactly the collected size, keeping document order.
    symbols = new String[symbolList.size()];
    for (int i = 0; i < symbols.length; i++) {
      symbols[i] = symbolList.get(i);
    }
  }
  
  @Override
  public TableModel getTableModel(Component parent) {
    ProgressMonitor progressMonitor = null;
    try {
      // In a headless environment the monitor stays null and the model is built without progress
      // reporting.
      if (!GraphicsEnvironment.isHeadless()) {
        // The maximum is Integer.MAX_VALUE because the total amount of work is not known in
        // advance.
        progressMonitor = new ProgressMonitor(parent, "Retrieving indicators", "", 0, Integer.MAX_VALUE);
        // With both delays set to 50 ms, the dialog can appear almost as soon as retrieval starts.
        progressMonitor.setMillisToDecideToPopup(50);
        progressMonitor.setMillisToPopup(50);
      }
    }
    catch (HeadlessException e) {
      // Headless mode
    }
    // progressMonitor is null when headless.
    return new YahooFinanceTableModel(symbols, progressMonitor);
  }

}
