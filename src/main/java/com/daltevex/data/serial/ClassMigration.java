package com.daltevex.data.serial;

import java.io.ObjectStreamClass;

/**
 * Maps the descriptor of a serialized class that has been renamed or moved to the descriptor of
 * the local class that replaces it.
 */
public interface ClassMigration {

    /**
     * Returns the local class descriptor for the class of the serialized descriptor
     * <code>osc</code>; <strong>null</strong> if that class has not been renamed or moved.
     */
    ObjectStreamClass migrate(ObjectStreamClass osc);
}
