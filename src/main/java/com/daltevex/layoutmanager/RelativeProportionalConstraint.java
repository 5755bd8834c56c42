/*
 * Immutable holder of four constraint values plus a base that both constructors fix at 100. Unlike
 * the Aspect and Fixed variants, the base cannot be passed in.
 */
package com.daltevex.layoutmanager;

public class RelativeProportionalConstraint implements ProportionalConstraint {
  private final int base;
  private final int minimum;
  private final int preferred;
  private final int maximum;
  private final int size;

  /**
   * Leaves every value except base at zero.
   */
  public RelativeProportionalConstraint() {
    base = 100;
    maximum = 0;
    minimum = 0;
    size = 0;
    preferred = 0;
  }

  /**
   * Arguments run maximum, minimum, size, preferred, not the getter order.
   */
  public RelativeProportionalConstraint(int maximum, int minimum, int size, int preferred) {
    base = 100;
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
