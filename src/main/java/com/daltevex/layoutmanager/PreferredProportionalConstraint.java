/*
 * Stores four constraint values given at construction and returns them unchanged through the
 * ProportionalConstraint getters, with no checks or derived values.
 */
package com.daltevex.layoutmanager;

public class PreferredProportionalConstraint implements ProportionalConstraint {
  private int minimum;
  private int preferred;
  private int maximum;
  private int size;

  /**
   * Delegates with every argument zero, so all four getters then return 0.
   */
  public PreferredProportionalConstraint() {
    this(0, 0, 0, 0);
  }

  /**
   * Arguments run maximum, minimum, size, preferred, not the getter order.
   */
  public PreferredProportionalConstraint(int maximum, int minimum, int size, int preferred) {
    this.maximum = maximum;
    this.minimum = minimum;
    this.size = size;
    this.preferred = preferred;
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
