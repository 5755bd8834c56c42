/*
 * Wraps the raw text in an HtmlString through its constructor, with no trimming or null handling
 * of its own. It reports "HtmlString" as its name and HtmlString as its type.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.HtmlString;

class DefaultTypemapModel$HtmlStringBuilderFactory$HtmlStringBuilder implements TypemapModel.Builder<HtmlString> {
    DefaultTypemapModel$HtmlStringBuilderFactory$HtmlStringBuilder(String string) {
    }

    @Override
    public HtmlString parseValue(String string) {
        return new HtmlString(string);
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
