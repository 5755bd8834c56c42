/*
 * Applies a dark look and feel by trying one implementation and falling back to a second when a
 * class it needs is missing.
 */
package com.daltevex.util.swing.plaf.action;

import java.awt.event.ActionEvent;

public class DaltevexDarkLookAndFeelAction extends LookAndFeelAction {
  public DaltevexDarkLookAndFeelAction() {
    super("daltevex-dark", "Daltevex Dark");
  }

  public boolean isAvailable() {
    return true;
  }

  public void actionPerformed(ActionEvent event) {
    try {
      // A NoClassDefFoundError from building or running the first action triggers the fallback,
      // which gets the same components and isSelected2 flag; a second such error propagates.
      LookAndFeelAction action = new DaltevexDarkOceanLookAndFeelAction(components);
      action.setSelected2(isSelected2());
      action.actionPerformed(new ActionEvent(this, 0, null));
    } catch (NoClassDefFoundError e) {
      try {
        LookAndFeelAction action = new DaltevexDarkKunststoffLookAndFeelAction(components);
        action.setSelected2(isSelected2());
        action.actionPerformed(new ActionEvent(this, 0, null));
      } catch (NoClassDefFoundError e2) {
        throw e2;
      }
    }
  }
}
