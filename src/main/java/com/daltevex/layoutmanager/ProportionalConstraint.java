/*
 * Declares the four integer bounds that every constraint variant reports: minimum, preferred,
 * maximum and size.
 */
package com.daltevex.layoutmanager;

public interface ProportionalConstraint {

  int getMinimum();

  int getPreferred();

  int getMaximum();

  int getSize();
}
