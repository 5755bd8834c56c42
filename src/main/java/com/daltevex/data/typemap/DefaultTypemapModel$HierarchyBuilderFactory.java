/*
 * Creates a Hierarchy builder for each pattern it is given and reports the same name and class as
 * that builder, so factory and product describe themselves alike.
 */
package com.daltevex.data.typemap;

import com.daltevex.hierarchy.Hierarchy;

@SuppressWarnings("rawtypes")
class DefaultTypemapModel$HierarchyBuilderFactory implements TypemapModel.BuilderFactory {
    @Override
    public TypemapModel.Builder createBuilder(String string) {
        return new DefaultTypemapModel$HierarchyBuilderFactory$HierarchyBuilder(string);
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
