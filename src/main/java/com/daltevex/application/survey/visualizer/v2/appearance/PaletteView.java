package com.daltevex.application.survey.visualizer.v2.appearance;

import javax.swing.JPanel;

/**
 * A view of a palette model.
 */
public abstract class PaletteView extends JPanel {
}
