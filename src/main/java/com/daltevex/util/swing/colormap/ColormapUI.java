package com.daltevex.util.swing.colormap;

import javax.swing.plaf.ComponentUI;

/**
 * Look and feel delegate of a {@link ColormapView}.
 */
public abstract class ColormapUI extends ComponentUI {
}
