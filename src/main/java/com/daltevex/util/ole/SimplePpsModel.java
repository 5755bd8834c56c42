/*
 * Keeps package-visible entries in a Vector and a Hashtable, and declares no methods.
 */
package com.daltevex.util.ole;

import java.util.Hashtable;
import java.util.Vector;

public class SimplePpsModel implements PpsModel {
    Vector entries = new Vector();
    Hashtable entriesByName = new Hashtable();
}
