package com.daltevex.transform.zoom;

class ZoomingOneDScreenTransformClosure implements ZoomListener {
}
