/*
 * Lays out the visible children of a container in one row or one column, giving each the size its
 * ProportionalConstraint asks for: one of the component's own sizes, a fixed pixel count, a
 * percentage of the cross size, or a weighted share of the leftover space. Constraints are
 * registered per component through the addLayoutComponent methods and kept in one table, which all
 * four sizing and layout methods read under the AWT tree lock. The three size queries sum each
 * component's extent along the axis, keep the largest extent across it, and add the container
 * insets. layoutContainer first totals the fixed space and the weights, then walks the children
 * again, handing out what is left by cumulative weight and moving a cursor past each component and
 * its margins.
 */
package com.daltevex.layoutmanager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Hashtable;

public class UniversalProportionalLayoutManager implements ProportionalLayoutManager {

    /**
     * Maps each component to its constraint object, which every pass casts to
     * ProportionalConstraint, so a value of any other type makes sizing and layout throw
     * ClassCastException. A child with no entry here is skipped by every loop, so it takes no
     * space and is never moved. Hashtable rejects null keys and values, which is why the
     * two-argument addLayoutComponent ignores a null constraint.
     */
    private final Hashtable constraints = new Hashtable();
    // 0 lays the components out horizontally, any other value vertically
    private final int axis;

    /**
     * The axis is fixed for the manager's lifetime and is not range-checked, so any nonzero value
     * means vertical.
     */
    public UniversalProportionalLayoutManager(int axis) {
        this.axis = axis;
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        // Holding the tree lock keeps the child list and the children's sizes from changing while
        // they are summed.
        synchronized (parent.getTreeLock()) {
            final Insets insets = parent.getInsets();
            final int n = parent.getComponentCount();
            final Dimension dim = new Dimension();

            for (int i = 0; i < n; i++) {
                final Component component = parent.getComponent(i);
                // Invisible children and children without a constraint add nothing to any
                // dimension.
                if (component.isVisible() && constraints.containsKey(component)) {
                    Object constraintObject = constraints.get(component);

                    ProportionalConstraint constraint = (ProportionalConstraint) constraintObject;
                    // Only one level of wrapping is removed; if the wrapped constraint matches
                    // none of the types below, the base size stays 0 by 0 and only its margins
                    // count.
                    if (constraint instanceof MutableProportionalConstraint) {
                        constraint = ((MutableProportionalConstraint) constraint).getConstraint();
                    }

                    int width = 0;
                    int height = 0;
                    // Only the first matching branch runs. Each branch yields the component's base
                    // size before margins. A versatile constraint reports only its fixed part,
                    // because the weighted share exists only once the container has real space to
                    // divide.
                    if (constraint instanceof VersatileProportionalConstraint) {
                        VersatileProportionalConstraint c = (VersatileProportionalConstraint) constraint;
                        width = c.getFixedSize().width;
                        height = c.getFixedSize().height;
                    } else if (constraint instanceof MinimumProportionalConstraint) {
                        width = component.getMinimumSize().width;
                        height = component.getMinimumSize().height;
                    } else if (constraint instanceof PreferredProportionalConstraint) {
                        width = component.getPreferredSize().width;
                        height = component.getPreferredSize().height;
                    } else if (constraint instanceof AspectProportionalConstraint) {
                        // The size along the axis is base percent of the size across it; with
                        // height 120 and base 50 the width is 60. Integer division truncates, so
                        // 101 * 33 / 100 gives 33.
                        if (axis != 0) {
                            // Here the component's current width sets its height; a component that
                            // has never been laid out reports size 0, so its aspect height is also
                            // 0.
                            width = component.getSize().width;
                            height = component.getSize().width * ((AspectProportionalConstraint) constraint).getBase() / 100;
                        } else {
                            width = component.getSize().height * ((AspectProportionalConstraint) constraint).getBase() / 100;
                            height = component.getSize().height;
                        }
                    } else if (constraint instanceof RelativeProportionalConstraint) {
                        // A weighted component reports its minimum size here, its preferred size
                        // in preferredLayoutSize and its maximum size in maximumLayoutSize.
                        width = component.getMinimumSize().width;
                        height = component.getMinimumSize().height;
                    } else if (constraint instanceof MaximumProportionalConstraint) {
                        width = component.getMaximumSize().width;
                        height = component.getMaximumSize().height;
                    } else if (constraint instanceof SizeProportionalConstraint) {
                        width = component.getSize().width;
                        height = component.getSize().height;
                    } else if (constraint instanceof FixedProportionalConstraint) {
                        // The base is a pixel count along the axis; across the axis the
                        // component's minimum size is used.
                        if (axis == 0) {
                            width = ((FixedProportionalConstraint) constraint).getBase();
                            height = component.getMinimumSize().height;
                        } else {
                            width = component.getMinimumSize().width;
                            height = ((FixedProportionalConstraint) constraint).getBase();
                        }
                    }

                    // The four constraint values act as left, right, top and bottom margins: a 40
                    // by 20 component with margins 2, 3, 1, 1 counts as 45 by 22.
                    final Dimension d = new Dimension(width, height);
                    if (d != null) {
                        d.setSize(d.width + constraint.getMinimum() + constraint.getPreferred(),
                                d.height + constraint.getMaximum() + constraint.getSize());
                    } else {
                        d.setSize(constraint.getMinimum() + constraint.getPreferred(),
                                constraint.getMaximum() + constraint.getSize());
                    }

                    // Extents add up along the axis, while across it the largest one wins.
                    // Horizontally, 45 by 22 and 30 by 50 give 75 by 50.
                    if (axis == 0) {
                        dim.width += d.width;
                        if (dim.height < d.height) {
                            dim.height = d.height;
                        }
                    } else {
                        dim.height += d.height;
                        if (dim.width < d.width) {
                            dim.width = d.width;
                        }
                    }
                }
            }

            // The insets are added once around the whole run. With insets of 5 on every side, 75
            // by 50 becomes 85 by 60.
            dim.width += insets.left + insets.right;
            dim.height += insets.top + insets.bottom;

            return dim;
        }
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        // Follows minimumLayoutSize step for step and differs only where a component size is
        // taken: weighted components and the cross size of fixed components use preferred sizes.
        synchronized (parent.getTreeLock()) {
            final Insets insets = parent.getInsets();
            final int n = parent.getComponentCount();
            final Dimension dim = new Dimension();

            for (int i = 0; i < n; i++) {
                final Component component = parent.getComponent(i);
                if (component.isVisible() && constraints.containsKey(component)) {
                    Object constraintObject = constraints.get(component);

                    ProportionalConstraint constraint = (ProportionalConstraint) constraintObject;
                    if (constraint instanceof MutableProportionalConstraint) {
                        constraint = ((MutableProportionalConstraint) constraint).getConstraint();
                    }

                    int width = 0;
                    int height = 0;
                    if (constraint instanceof VersatileProportionalConstraint) {
                        VersatileProportionalConstraint c = (VersatileProportionalConstraint) constraint;
                        width = c.getFixedSize().width;
                        height = c.getFixedSize().height;
                    } else if (constraint instanceof MinimumProportionalConstraint) {
                        width = component.getMinimumSize().width;
                        height = component.getMinimumSize().height;
                    } else if (constraint instanceof PreferredProportionalConstraint) {
                        width = component.getPreferredSize().width;
                        height = component.getPreferredSize().height;
                    } else if (constraint instanceof AspectProportionalConstraint) {
                        if (axis != 0) {
                            width = component.getSize().width;
                            height = component.getSize().width * ((AspectProportionalConstraint) constraint).getBase() / 100;
                        } else {
                            width = component.getSize().height * ((AspectProportionalConstraint) constraint).getBase() / 100;
                            height = component.getSize().height;
                        }
                    } else if (constraint instanceof RelativeProportionalConstraint) {
                        // A weighted component asks for its preferred size when a preferred layout
                        // is computed.
                        width = component.getPreferredSize().width;
                        height = component.getPreferredSize().height;
                    } else if (constraint instanceof MaximumProportionalConstraint) {
                        width = component.getMaximumSize().width;
                        height = component.getMaximumSize().height;
                    } else if (constraint instanceof SizeProportionalConstraint) {
                        width = component.getSize().width;
                        height = component.getSize().height;
                    } else if (constraint instanceof FixedProportionalConstraint) {
                        if (axis == 0) {
                            width = ((FixedProportionalConstraint) constraint).getBase();
                            height = component.getPreferredSize().height;
                        } else {
                            width = component.getPreferredSize().width;
                            height = ((FixedProportionalConstraint) constraint).getBase();
                        }
                    }

                    final Dimension d = new Dimension(width, height);
                    if (d != null) {
                        d.setSize(d.width + constraint.getMinimum() + constraint.getPreferred(),
                                d.height + constraint.getMaximum() + constraint.getSize());
                    } else {
                        d.setSize(constraint.getMinimum() + constraint.getPreferred(),
                                constraint.getMaximum() + constraint.getSize());
                    }

                    if (axis == 0) {
                        dim.width += d.width;
                        if (dim.height < d.height) {
                            dim.height = d.height;
                        }
                    } else {
                        dim.height += d.height;
                        if (dim.width < d.width) {
                            dim.width = d.width;
                        }
                    }
                }
            }

            dim.width += insets.left + insets.right;
            dim.height += insets.top + insets.bottom;

            return dim;
        }
    }

    @Override
    public Dimension maximumLayoutSize(Container parent) {
        // Differs from the other two queries in that aspect, weighted and fixed-cross entries use
        // the component's maximum size. The sums therefore grow with every child's reported
        // maximum.
        synchronized (parent.getTreeLock()) {
            final Insets insets = parent.getInsets();
            final int n = parent.getComponentCount();
            final Dimension dim = new Dimension();

            for (int i = 0; i < n; i++) {
                final Component component = parent.getComponent(i);
                if (component.isVisible() && constraints.containsKey(component)) {
                    Object constraintObject = constraints.get(component);

                    ProportionalConstraint constraint = (ProportionalConstraint) constraintObject;
                    if (constraint instanceof MutableProportionalConstraint) {
                        constraint = ((MutableProportionalConstraint) constraint).getConstraint();
                    }

                    int width = 0;
                    int height = 0;
                    if (constraint instanceof VersatileProportionalConstraint) {
                        VersatileProportionalConstraint c = (VersatileProportionalConstraint) constraint;
                        width = c.getFixedSize().width;
                        height = c.getFixedSize().height;
                    } else if (constraint instanceof MinimumProportionalConstraint) {
                        width = component.getMinimumSize().width;
                        height = component.getMinimumSize().height;
                    } else if (constraint instanceof PreferredProportionalConstraint) {
                        width = component.getPreferredSize().width;
                        height = component.getPreferredSize().height;
                    } else if (constraint instanceof AspectProportionalConstraint) {
                        // Here an aspect component reports its maximum size instead of a
                        // percentage of its current size.
                        width = component.getMaximumSize().width;
                        height = component.getMaximumSize().height;
                    } else if (constraint instanceof RelativeProportionalConstraint) {
                        width = component.getMaximumSize().width;
                        height = component.getMaximumSize().height;
                    } else if (constraint instanceof MaximumProportionalConstraint) {
                        width = component.getMaximumSize().width;
                        height = component.getMaximumSize().height;
                    }
                    else if (constraint instanceof SizeProportionalConstraint) {
                        width = component.getSize().width;
                        height = component.getSize().height;
                    } else if (constraint instanceof FixedProportionalConstraint) {
                        if (axis == 0) {
                            width = ((FixedProportionalConstraint) constraint).getBase();
                            height = component.getMaximumSize().height;
                        } else {
                            width = component.getMaximumSize().width;
                            height = ((FixedProportionalConstraint) constraint).getBase();
                        }
                    }

                    final Dimension d = new Dimension(width, height);
                    if (d != null) {
                        d.setSize(d.width + constraint.getMinimum() + constraint.getPreferred(),
                                d.height + constraint.getMaximum() + constraint.getSize());
                    } else {
                        d.setSize(constraint.getMinimum() + constraint.getPreferred(),
                                constraint.getMaximum() + constraint.getSize());
                    }

                    if (axis == 0) {
                        dim.width += d.width;
                        if (dim.height < d.height) {
                            dim.height = d.height;
                        }
                    } else {
                        dim.height += d.height;
                        if (dim.width < d.width) {
                            dim.width = d.width;
                        }
                    }
                }
            }

            dim.width += insets.left + insets.right;
            dim.height += insets.top + insets.bottom;

            return dim;
        }
    }

    /**
     * Runs in two passes over the same children. The first adds up the space that does not depend
     * on weights and the total weight. The second sets each child's bounds along the axis, giving
     * the weighted ones their share of what remains. Both passes must see the same child set and
     * constraints, which the tree lock keeps stable.
     */
    @Override
    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            final Insets insets = parent.getInsets();
            final int n = parent.getComponentCount();
            // getSize returns a new Dimension, so shrinking it to the inner area leaves the
            // container's own size unchanged.
            final Dimension size = parent.getSize();
            size.width -= (insets.left + insets.right);
            size.height -= (insets.top + insets.bottom);

            // The axis insets seed the fixed total; the share formulas below add them back, so the
            // weighted space is the inner extent minus the fixed sizes and margins.
            final int totalFixedSpace;
            if (axis == 0) {
                totalFixedSpace = insets.left + insets.right;
            } else {
                totalFixedSpace = insets.top + insets.bottom;
            }

            //Process fixed size components and compute total weight
            int totalWeight = 0;
            int totalFixedSize = totalFixedSpace;
            for (int i = 0; i < n; i++) {
                final Component component = parent.getComponent(i);
                if (component.isVisible() && constraints.containsKey(component)) {
                    Object constraintObject = constraints.get(component);
                    ProportionalConstraint constraint = (ProportionalConstraint) constraintObject;
                    if (constraint instanceof MutableProportionalConstraint) {
                        constraint = ((MutableProportionalConstraint) constraint).getConstraint();
                    }

                    // The margins along the axis always count as fixed space, whatever the
                    // constraint type.
                    if (axis == 0) {
                        totalFixedSize += constraint.getMinimum() + constraint.getPreferred();
                    } else {
                        totalFixedSize += constraint.getMaximum() + constraint.getSize();
                    }


                    // A versatile constraint adds both a fixed part and a weight, so it takes part
                    // in both totals.
                    if (constraint instanceof VersatileProportionalConstraint) {
                        VersatileProportionalConstraint c = (VersatileProportionalConstraint) constraint;

                        if (axis == 0) {
                            totalFixedSize += c.getFixedSize().width;
                        } else {
                            totalFixedSize += c.getFixedSize().height;
                        }

                        totalWeight += ((VersatileProportionalConstraint) constraint).getWeight();
                    } else if (constraint instanceof MinimumProportionalConstraint) {
                        final Dimension d = component.getMinimumSize();
                        if (d != null) {
                            if (axis == 0) {
                                totalFixedSize += d.width;
                            } else {
                                totalFixedSize += d.height;
                            }
                        }
                    } else if (constraint instanceof PreferredProportionalConstraint) {
                        final Dimension d = component.getPreferredSize();
                        if (d != null) {
                            if (axis == 0) {
                                totalFixedSize += d.width;
                            } else {
                                totalFixedSize += d.height;
                            }
                        }
                    } else if (constraint instanceof MaximumProportionalConstraint) {
                        final Dimension d = component.getMaximumSize();
                        if (d != null) {
                            if (axis == 0) {
                                totalFixedSize += d.width;
                            } else {
                                totalFixedSize += d.height;
                            }
                        }
                    } else if (constraint instanceof SizeProportionalConstraint) {
                        final Dimension d = component.getSize();
                        if (d != null) {
                            if (axis == 0) {
                                totalFixedSize += d.width;
                            } else {
                                totalFixedSize += d.height;
                            }
                        }
                    } else if (constraint instanceof FixedProportionalConstraint) {
                        if (axis == 0) {
                            totalFixedSize += ((FixedProportionalConstraint) constraint).getBase();
                        } else {
                            totalFixedSize += ((FixedProportionalConstraint) constraint).getBase();
                        }
                    } else if (constraint instanceof AspectProportionalConstraint) {
                        // An aspect width is a percentage of the container's inner cross size, not
                        // of the component's own size: inner height 200 with base 50 reserves 100
                        // pixels.
                        if (axis == 0) {
                            totalFixedSize +=  size.height * ((AspectProportionalConstraint) constraint).getBase() / 100;
                        } else {
                            totalFixedSize += size.width * ((AspectProportionalConstraint) constraint).getBase() / 100;
                        }
                    } else if (constraint instanceof RelativeProportionalConstraint) {
                        // A weighted component's base is its weight; it reserves no fixed pixels
                        // here.
                        totalWeight += ((RelativeProportionalConstraint) constraint).getBase();
                    }
                }
            }

            //Place the components along the axis, sharing the remaining space by weight
            int x = insets.left;
            int y = insets.top;

            // Each share is computed from the running weight total and then reduced by the pixels
            // already given out. This way rounding never accumulates, and the last weighted
            // component ends exactly at the edge of the remaining space.
            int pixelsPlaced = 0;
            int cumulatedWeight = 0;
            for (int i = 0; i < n; i++) {
                final Component component = parent.getComponent(i);
                if (component.isVisible() && constraints.containsKey(component)) {
                    int width = 0;
                    int height = 0;

                    Object constraintObject = constraints.get(component);
                    ProportionalConstraint constraint = (ProportionalConstraint) constraintObject;
                    if (constraint instanceof MutableProportionalConstraint) {
                        constraint = ((MutableProportionalConstraint) constraint).getConstraint();
                    }

                    // The type checks run in a different order than in the size queries, and
                    // versatile comes last. If one constraint type extends another, this pass and
                    // the size queries could therefore pick different branches.
                    if (constraint instanceof MinimumProportionalConstraint) {
                        if (axis == 0) {
                            width = component.getMinimumSize().width;
                        } else {
                            height = component.getMinimumSize().height;
                        }
                    } else if (constraint instanceof PreferredProportionalConstraint) {
                        if (axis == 0) {
                            width = component.getPreferredSize().width;
                        } else {
                            height = component.getPreferredSize().height;
                        }
                    } else if (constraint instanceof MaximumProportionalConstraint) {
                        if (axis == 0) {
                            width = component.getMaximumSize().width;
                        } else {
                            height = component.getMaximumSize().height;
                        }
                    } else if (constraint instanceof SizeProportionalConstraint) {
                        if (axis == 0) {
                            width = component.getSize().width;
                        } else {
                            height = component.getSize().height;
                        }
                    } else if (constraint instanceof FixedProportionalConstraint) {
                        if (axis == 0) {
                            width = ((FixedProportionalConstraint) constraint).getBase();
                        } else {
                            height = ((FixedProportionalConstraint) constraint).getBase();
                        }
                    } else if (constraint instanceof AspectProportionalConstraint) {
                        // On the horizontal axis the height set here is not the one applied,
                        // because setBounds always uses the inner height minus the top and bottom
                        // margins.
                        if (axis == 0) {
                            width = size.height * ((AspectProportionalConstraint) constraint).getBase() / 100;
                            height = size.height;
                        } else {
                            height = size.width * ((AspectProportionalConstraint) constraint).getBase() / 100;
                            width = size.width;
                        }
                    } else if (constraint instanceof RelativeProportionalConstraint) {
                        if (axis == 0) {
                            cumulatedWeight += ((RelativeProportionalConstraint) constraint).getBase();
                            // For example, with 100 pixels left and three weights of 1, the
                            // cumulative fractions give 33, then 66 minus 33 is 33, then 100 minus
                            // 66 is 34. If totalWeight is 0, the double division yields NaN and
                            // the cast turns it into a width of 0.
                            width = ((int) ((size.width-totalFixedSize + insets.left+insets.right)*((double)cumulatedWeight / totalWeight))) - pixelsPlaced;
                            pixelsPlaced += width;
                        } else {
                            cumulatedWeight += ((RelativeProportionalConstraint) constraint).getBase();
                            height = ((int) ((size.height-totalFixedSize + insets.top+insets.bottom)*((double)cumulatedWeight / totalWeight))) - pixelsPlaced;
                            pixelsPlaced += height;
                        }
                    } else if (constraint instanceof VersatileProportionalConstraint) {
                        // Only the weighted share goes into pixelsPlaced. The fixed part was
                        // already reserved in the first pass, so adding it afterwards does not
                        // disturb the cumulative rounding.
                        VersatileProportionalConstraint c = (VersatileProportionalConstraint) constraint;
                        if (axis == 0) {
                            cumulatedWeight += c.getWeight();
                            width = ((int) ((size.width-totalFixedSize + insets.left+insets.right)*((double)cumulatedWeight / totalWeight))) - pixelsPlaced;
                            pixelsPlaced += width;
                            width += c.getFixedSize().width;
                        } else {
                            cumulatedWeight += c.getWeight();
                            height = ((int) ((size.height-totalFixedSize+ insets.top+insets.bottom)*((double)cumulatedWeight / totalWeight))) - pixelsPlaced;
                            pixelsPlaced += height;
                            height += c.getFixedSize().height;
                        }
                    }

                    // The component is offset by its left and top margins, and its cross size is
                    // the inner extent minus the two cross margins. The cursor then moves past the
                    // component and both axis margins, so the next child starts right after this
                    // one's right or bottom margin.
                    if (axis == 0) {
                        component.setBounds(x + constraint.getMinimum(), y + constraint.getMaximum(), width, size.height - constraint.getMaximum() - constraint.getSize());
                        x = x + width + constraint.getMinimum() + constraint.getPreferred();
                    } else {
                        component.setBounds(x + constraint.getMinimum(), y + constraint.getMaximum(), size.width - constraint.getMinimum() - constraint.getPreferred(), height);
                        y = y + height + constraint.getMaximum() + constraint.getSize();
                    }
                }
            }
        }
    }

    @Override
    public void addLayoutComponent(String name, Component component) {
        // Component.getTreeLock returns the lock shared by the whole AWT hierarchy, so these table
        // updates cannot interleave with a layout pass.
        synchronized (component.getTreeLock()) {
            // A child added by name alone gets a default weighted constraint, so it shares the
            // leftover space with the other weighted children.
            constraints.put(component, new RelativeProportionalConstraint());
        }
    }

    @Override
    public void addLayoutComponent(Component component, Object constraint) {
        synchronized (component.getTreeLock()) {
            // A null constraint leaves any earlier entry in place; a repeated add for the same
            // component replaces its entry.
            if (constraint != null) {
                constraints.put(component, constraint);
            }
        }
    }

    @Override
    public void removeLayoutComponent(Component component) {
        synchronized (component.getTreeLock()) {
            // After removal the child is ignored by every pass even if it is still in the
            // container.
            constraints.remove(component);
        }
    }

    @Override
    public float getLayoutAlignmentX(Container target) {
        // Both alignments report the center of the container.
        return 0.5f;
    }

    @Override
    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    /**
     * Nothing is cached between calls, because every query recomputes from the table and the
     * children, so there is nothing to discard here.
     */
    @Override
    public void invalidateLayout(Container target) {
    }

}
