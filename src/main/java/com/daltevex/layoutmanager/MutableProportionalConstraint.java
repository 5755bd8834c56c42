/*
 * Forwards each getter to a replaceable inner ProportionalConstraint, so one instance can report
 * new values by swapping the delegate.
 */
package com.daltevex.layoutmanager;

public class MutableProportionalConstraint implements ProportionalConstraint {
  /**
   * Null until setConstraint is called, so calling any getter before that throws
   * NullPointerException.
   */
  private ProportionalConstraint constraint;

  public ProportionalConstraint getConstraint() {
    return constraint;
  }

  public void setConstraint(ProportionalConstraint constraint) {
    this.constraint = constraint;
  }

  @Override
  public int getMinimum() {
    return constraint.getMinimum();
  }

  @Override
  public int getPreferred() {
    return constraint.getPreferred();
  }

  @Override
  public int getMaximum() {
    return constraint.getMaximum();
  }

  @Override
  public int getSize() {
    return constraint.getSize();
  }
}
