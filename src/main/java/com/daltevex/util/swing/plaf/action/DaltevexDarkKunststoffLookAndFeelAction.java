/*
 * Installs a Kunststoff look and feel that uses a dark metal theme and fixed color defaults for
 * scroll bars, trees, tables and table headers. It then refreshes the component trees passed to
 * the constructor. Unlike the class-name action, it runs on the calling thread and does not
 * re-show frames.
 */
package com.daltevex.util.swing.plaf.action;

import com.incors.plaf.kunststoff.KunststoffLookAndFeel;
import com.daltevex.util.swing.plaf.DaltevexDarkKunststoffMetalTheme;
import com.daltevex.util.swing.plaf.DaltevexLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class DaltevexDarkKunststoffLookAndFeelAction extends LookAndFeelAction {
  public DaltevexDarkKunststoffLookAndFeelAction(Iterable components) {
    super("daltevex-dark-kunstoff", "Daltevex Dark Kunststoff");
    setComponentsIterable(components);
    putValue(SHORT_DESCRIPTION, "Daltevex Dark Kunstoff Look and Feel");
  }

  public boolean isAvailable() {
    return true;
  }

  public void actionPerformed(ActionEvent event) {
    // Unless isSelected2 is true, configureLookAndFeel from the parent package runs first with
    // both arguments true.
    if (!isSelected2()) {
      DaltevexLookAndFeel.configureLookAndFeel(true, true);
    }

    try {
      KunststoffLookAndFeel laf = new KunststoffLookAndFeel();

      DaltevexDarkKunststoffMetalTheme macromedTheme = new DaltevexDarkKunststoffMetalTheme();
      // One theme object serves as the regular, gradient and Metal theme, and all three static
      // setters run before setLookAndFeel below so the install sees them.
      KunststoffLookAndFeel.setCurrentTheme(macromedTheme);
      KunststoffLookAndFeel.setCurrentGradientTheme(macromedTheme);
      MetalLookAndFeel.setCurrentTheme(macromedTheme);
      // Values put into UIManager are developer defaults that take precedence over those the look
      // and feel installs, so they survive the setLookAndFeel call that follows.
      UIManager.put("ScrollBar.width", Integer.valueOf(13));
      // The thumb highlight and shadow come from this one base color through brighter and darker.
      Color ScrollBar_color = new Color(66, 106, 178);
      UIManager.put("ScrollBar.thumb", ScrollBar_color);
      UIManager.put("ScrollBar.thumbHighlight", ScrollBar_color.brighter());
      UIManager.put("ScrollBar.thumbShadow", ScrollBar_color.darker());
      UIManager.put("Tree.background", new Color(119, 158, 209));
      UIManager.put("Tree.textBackground", new Color(119, 158, 209));
      UIManager.put("Tree.foreground", new Color(0, 0, 0));
      UIManager.put("Tree.selectionForeground", new Color(255, 255, 255));
      UIManager.put("Tree.selectionBackground", new Color(194, 91, 91));
      UIManager.put("Table.background", new Color(119, 158, 209));
      UIManager.put("Table.foreground", new Color(0, 0, 0));
      UIManager.put("Table.selectionForeground", new Color(255, 255, 255));
      UIManager.put("Table.selectionBackground", new Color(194, 91, 91));
      UIManager.put("Table.gridColor", new Color(165, 183, 207));
      UIManager.put("TableHeader.background", new Color(0, 128, 178));
      UIManager.put("TableHeader.foreground", new Color(255, 255, 255));
      UIManager.setLookAndFeel(laf);
      // components stays null if the constructor received null, and then only the UIManager state
      // changes.
      if (components != null) {
        for (Component component : (Iterable<Component>) components) {
          SwingUtilities.updateComponentTreeUI(component);
        }
      }
    } catch (Exception e) {
      System.out.println("Couldn't load Daltevex Dark Kunstoff L&F " + e);
    }
  }
}
