/*
 * Stores shapes in a fixed number of Vector lists indexed by layer; a layer or index out of range
 * throws ArrayIndexOutOfBoundsException, and getShape casts the element to ShapeModel.
 */
package com.daltevex.util.geometry;

import java.util.Vector;

public class LayersModel {
    public LayersModel(int layerCount) {
        layers = new Vector[layerCount];
        for (int i=0; i<layers.length; i++) {
            layers[i] = new Vector();
        }
    }

    public ShapeModel getShape(int layer, int index) {
        return (ShapeModel) layers[layer].elementAt(index);
    }

    public int layerSize(int i) {
        return layers[i].size();
    }

    public void addShape(ShapeModel shapeModel, int i) {
        layers[i].addElement(shapeModel);
    }

    private Vector[] layers;
}
