/*
 * Receives change notifications from a screen transform through one callback.
 */
package com.daltevex.transform;

public interface ScreenTransformListener {

	public void onTransformChanged(ScreenTransformEvent e);
}
