package com.daltevex.util.awt;

import java.awt.Component;

/**
 * Base of the lightweight AWT components that show an image.
 */
public class ImageView extends Component {
}
