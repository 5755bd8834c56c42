/*
 * Keeps objects of any kind in a java.util.Vector, exposing indexed reads, the element count and a
 * comma-separated text form built from each element's toString.
 */
package com.daltevex.FundOScope.vector;

import java.io.Serializable;
import java.util.Vector;

public class SimpleVectorModel implements VectorModel, Serializable {

    static final long serialVersionUID = 7401449300510395665L;

    private Vector elements = new Vector();

    /**
     * elementAt throws ArrayIndexOutOfBoundsException unless i lies in 0 to size()-1.
     */
    public Object getElement (int i) {
        return elements.elementAt(i);
    }

    public int size () {
        return elements.size();
    }

    public String toString () {
        String returnString = "";
        for(int i=0; i<size(); i++) {
            returnString += getElement(i).toString();
            if (i+1 < size()) {
                returnString += ",";
            }
        }
        return returnString;
    }
}
