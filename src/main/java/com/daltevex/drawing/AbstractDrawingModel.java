/*
 * Holds a drawing's objects in a linked list that starts empty, together with a coordinate system
 * that stays null when the no-argument constructor is used.
 */
package com.daltevex.drawing;

import com.daltevex.drawing.coordinate.CoordinateSystemModel;

import java.util.LinkedList;
import java.util.List;

public abstract class AbstractDrawingModel implements DrawingModel {
    private List drawObjects;
    private CoordinateSystemModel coordinateSystem;


    public AbstractDrawingModel() {
         this(null);
     }

     public AbstractDrawingModel(CoordinateSystemModel coordinateSystem) {
         this.coordinateSystem = coordinateSystem;
         this.drawObjects = new LinkedList();
     }

     /** Returns a string description of this model. */
     @Override
     public String toString() {
         // Reports only the object count; a missing coordinate system prints as null.
         return getClass().getName() +
         		"[drawObjectsCount=" + drawObjects.size() +
         		",coordinateSystem=" + coordinateSystem + "]";
     }
}
