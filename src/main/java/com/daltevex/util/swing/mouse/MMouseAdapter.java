package com.daltevex.util.swing.mouse;

import java.awt.event.MouseAdapter;

/**
 * Base class of the sliders' mouse handlers: receives press, release and drag events alike.
 */
public abstract class MMouseAdapter extends MouseAdapter {
}
