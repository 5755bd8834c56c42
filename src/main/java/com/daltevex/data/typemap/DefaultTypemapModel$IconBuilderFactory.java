/*
 * Creates an Icon builder for the pattern and reports "Icon" with the Icon interface as type, the
 * same pair its builders report.
 */
package com.daltevex.data.typemap;

import javax.swing.Icon;

class DefaultTypemapModel$IconBuilderFactory implements TypemapModel.BuilderFactory {
    @Override
    public TypemapModel.Builder createBuilder(String string) {
        return new DefaultTypemapModel$IconBuilderFactory$IconBuilder(string);
    }

    @Override
    public String getBuilderName() {
        return "Icon";
    }

    @Override
    public Class getBuilderType() {
        return Icon.class;
    }
}
