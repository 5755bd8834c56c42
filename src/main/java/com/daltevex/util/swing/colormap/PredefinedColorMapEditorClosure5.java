package com.daltevex.util.swing.colormap;

import com.daltevex.colormap.ColorMapListener;

class PredefinedColorMapEditorClosure5 implements ColorMapListener {
}
