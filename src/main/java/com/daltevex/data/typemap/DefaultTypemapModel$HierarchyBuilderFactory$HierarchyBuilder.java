/*
 * Turns a text value into a HierarchyElement by passing the whole string to that type's
 * constructor. It reports "Hierarchy" as its name and the Hierarchy class as its type.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.HierarchyElement;
import com.daltevex.hierarchy.Hierarchy;

class DefaultTypemapModel$HierarchyBuilderFactory$HierarchyBuilder
implements TypemapModel.Builder<HierarchyElement> {
    DefaultTypemapModel$HierarchyBuilderFactory$HierarchyBuilder(String string) {
    }

    @Override
    public HierarchyElement parseValue(String string) {
        return new HierarchyElement(string);
    }

    @Override
    public String getBuilderName() {
        return "Hierarchy";
    }

    @Override
    public Class getBuilderType() {
        return Hierarchy.class;
    }
}
