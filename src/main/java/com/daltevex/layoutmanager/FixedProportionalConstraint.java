/*
 * Stores five integers given at construction and returns them unchanged through the
 * ProportionalConstraint getters, plus an extra getBase accessor; no value is checked or derived.
 */
package com.daltevex.layoutmanager;

public class FixedProportionalConstraint implements ProportionalConstraint {
  private int base;
  private int minimum;
  private int preferred;
  private int maximum;
  private int size;

  /**
   * Arguments run base, maximum, minimum, size, preferred, which is not the getter order, so
   * positional calls must follow it.
   */
  public FixedProportionalConstraint(int base, int maximum, int minimum, int size, int preferred) {
    this.base = base;
    this.maximum = maximum;
    this.minimum = minimum;
    this.size = size;
    this.preferred = preferred;
  }

  public int getBase() {
    return base;
  }

  @Override
  public int getMinimum() {
    return minimum;
  }

  @Override
  public int getPreferred() {
    return preferred;
  }

  @Override
  public int getMaximum() {
    return maximum;
  }

  @Override
  public int getSize() {
    return size;
  }
}
