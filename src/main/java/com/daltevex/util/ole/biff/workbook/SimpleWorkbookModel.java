/*
 * Tracks sheets in a name-keyed hashtable and an ordered vector.
 */
package com.daltevex.util.ole.biff.workbook;

import java.util.Hashtable;
import java.util.Vector;

public class SimpleWorkbookModel implements WorkbookModel {

    Hashtable sheetsByName = new Hashtable();
    Vector sheets = new Vector();
}
