/*
 * Hands out an HtmlString builder for each pattern and describes itself with the same "HtmlString"
 * name and class as that builder.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.HtmlString;

class DefaultTypemapModel$HtmlStringBuilderFactory implements TypemapModel.BuilderFactory {
    @Override
    public TypemapModel.Builder createBuilder(String string) {
        return new DefaultTypemapModel$HtmlStringBuilderFactory$HtmlStringBuilder(string);
    }

    @Override
    public String getBuilderName() {
        return "HtmlString";
    }

    @Override
    public Class getBuilderType() {
        return HtmlString.class;
    }
}
