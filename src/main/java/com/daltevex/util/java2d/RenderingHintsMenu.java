/*
 * Builds a menu with one radio-button submenu per Java2D rendering hint key, nine keys with three
 * values each, and ties it to a RenderingHintsModel. Each submenu's starting selection is read
 * from the model's current hints. Choosing an item writes that key and value back through setHint.
 * The model must be non-null when the constructor runs, because addHintMenu reads it at once.
 */
package com.daltevex.util.java2d;

import java.awt.RenderingHints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;

public class RenderingHintsMenu extends JMenu {
  RenderingHintsModel model;

  public RenderingHintsMenu (RenderingHintsModel model) {
    super ("Rendering Hints");
    this.model = model;

    // Submenus appear in the order of these calls. The first value of each array is the one shown
    // as selected when the model has no entry for that key.
    Object[] renderingValues = {
        RenderingHints.VALUE_RENDER_DEFAULT,
        RenderingHints.VALUE_RENDER_SPEED,
        RenderingHints.VALUE_RENDER_QUALITY
    };
    addHintMenu (RenderingHints.KEY_RENDERING, renderingValues);

    Object[] antialiasingValues = {
      RenderingHints.VALUE_ANTIALIAS_DEFAULT,
      RenderingHints.VALUE_ANTIALIAS_ON,
      RenderingHints.VALUE_ANTIALIAS_OFF
    };
    addHintMenu (RenderingHints.KEY_ANTIALIASING, antialiasingValues);

    Object[] textAntialiasingValues = {
            RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT,
            RenderingHints.VALUE_TEXT_ANTIALIAS_ON,
            RenderingHints.VALUE_TEXT_ANTIALIAS_OFF
    };
    addHintMenu (RenderingHints.KEY_TEXT_ANTIALIASING, textAntialiasingValues);

    Object[] fractionalMetricsValues = {
            RenderingHints.VALUE_FRACTIONALMETRICS_DEFAULT,
            RenderingHints.VALUE_FRACTIONALMETRICS_ON,
            RenderingHints.VALUE_FRACTIONALMETRICS_OFF
    };
    addHintMenu (RenderingHints.KEY_FRACTIONALMETRICS, fractionalMetricsValues);

    Object[] ditheringValues = {
            RenderingHints.VALUE_DITHER_DEFAULT,
            RenderingHints.VALUE_DITHER_ENABLE,
            RenderingHints.VALUE_DITHER_DISABLE
    };
    addHintMenu (RenderingHints.KEY_DITHERING, ditheringValues);

    Object[] interpolationValues = {
            RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR,
            RenderingHints.VALUE_INTERPOLATION_BILINEAR,
            RenderingHints.VALUE_INTERPOLATION_BICUBIC
    };
    addHintMenu (RenderingHints.KEY_INTERPOLATION, interpolationValues);

    Object[] alphaInterpolationValues = {
            RenderingHints.VALUE_ALPHA_INTERPOLATION_DEFAULT,
            RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED,
            RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY
    };
    addHintMenu (RenderingHints.KEY_ALPHA_INTERPOLATION, alphaInterpolationValues);

    Object[] colorRenderingValues = {
            RenderingHints.VALUE_COLOR_RENDER_DEFAULT,
            RenderingHints.VALUE_COLOR_RENDER_SPEED,
            RenderingHints.VALUE_COLOR_RENDER_QUALITY
    };
    addHintMenu (RenderingHints.KEY_COLOR_RENDERING, colorRenderingValues);

    Object[] strokeControlValues = {
            RenderingHints.VALUE_STROKE_DEFAULT,
            RenderingHints.VALUE_STROKE_NORMALIZE,
            RenderingHints.VALUE_STROKE_PURE
    };
    addHintMenu (RenderingHints.KEY_STROKE_CONTROL, strokeControlValues);
  }

  /**
   * Creates one submenu, labelled with the key's toString text, holding one radio item per value
   * in array order. The ButtonGroup allows only one selected item per submenu. Each item's
   * listener captures the final key, values and index.
   */
  private void addHintMenu (final RenderingHints.Key key, final Object[] values) {
    JMenu subMenu = new JMenu (key.toString());
    JRadioButtonMenuItem[] menuItems = new JRadioButtonMenuItem[values.length];
    ButtonGroup group = new ButtonGroup();
    for (int i = 0; i < values.length; i++) {
      final int index = i;

      menuItems[i] = new JRadioButtonMenuItem (values[i].toString());

      // If the model already has the key, the item whose value equals it is selected; a stored
      // value that matches none of the three leaves no item selected. If the key is absent, item 0
      // is selected. For interpolation, whose list has no default value, that means nearest
      // neighbour is shown.
      if (model.getHints().containsKey(key)) {
        if (model.getHints().get(key).equals(values[i])) {
          menuItems[i].setSelected(true);
        }
      }
      else if (i == 0) {
        menuItems[i].setSelected(true);
      }

      group.add (menuItems[i]);
      // The listener is added after setSelected, so the starting selection does not call setHint.
      // Only SELECTED events write to the model. The group's DESELECTED event for the previous
      // item is ignored, so each user choice gives exactly one setHint call.
      menuItems[i].addItemListener(new ItemListener() {
        @Override
        public void itemStateChanged(ItemEvent event) {
          if (event.getStateChange() == ItemEvent.SELECTED) {
            model.setHint (key, values[index]);
          }
        }
      });
      subMenu.add (menuItems[i]);
    }
    add (subMenu);
  }
}
