/*
 * Records one change: which hierarchy changed, the kind of change, the parent and child involved,
 * the child's index, and whether the change belongs to an adjusting series. toString prints all of
 * these fields.
 */
package com.daltevex.hierarchy;

/**
* An event describing a change in a {@link Hierarchy}.
*/
public class HierarchyEvent {

    private boolean adjusting;
    private Type type;
    private Object parent;
    private Object child;
    private int index;
    private Hierarchy hierarchy;

    @Override
    public String toString() {
        return "HierarchyEvent{" +
            "hierarchy=" + hierarchy +
            ", type=" + type +
            ", child=" + child +
            ", parent=" + parent +
            ", index=" + index +
            ", isAdjusting=" + adjusting +
            '}';
    }

    /*
     * Kinds of change that a HierarchyEvent can carry in its type field.
     */
    public enum Type { Inserted, Changed, Removed, StructureChanged}
}
