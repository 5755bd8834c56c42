/*
 * Creates a URL builder for each pattern and reports "URL" with the URL class, the same pair its
 * builders report.
 */
package com.daltevex.data.typemap;

import java.net.URL;

class DefaultTypemapModel$URLBuilderFactory implements TypemapModel.BuilderFactory {
    @Override
    public TypemapModel.Builder createBuilder(String string) {
        return new DefaultTypemapModel$URLBuilderFactory$URLBuilder(string);
    }

    @Override
    public String getBuilderName() {
        return "URL";
    }

    @Override
    public Class getBuilderType() {
        return URL.class;
    }
}
