/*
 * Implements ZoomListener with an empty body, adding no handling of its own.
 */
package com.daltevex.transform.zoom;

class ZoomingOneDScreenTransformZoomListener implements ZoomListener {
}
