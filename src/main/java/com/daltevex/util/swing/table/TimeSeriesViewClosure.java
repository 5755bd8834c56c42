/*
 * Declares an empty package-private class that has no members.
 */
package com.daltevex.util.swing.table;

class TimeSeriesViewClosure {}
