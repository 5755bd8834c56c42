/*
 * Parses the text as a java.net.URL. A MalformedURLException, for example for text with no
 * protocol such as "example", becomes an InvalidValueException naming the text. It reports "URL"
 * as its name and URL as its type.
 */
package com.daltevex.data.typemap;

import java.net.MalformedURLException;
import java.net.URL;

import lombok.SneakyThrows;

class DefaultTypemapModel$URLBuilderFactory$URLBuilder implements TypemapModel.Builder<URL> {
    DefaultTypemapModel$URLBuilderFactory$URLBuilder(String string) {
    }

    @Override
    @SneakyThrows
    public URL parseValue(String string) {
        try {
            return new URL(string);
        } catch (MalformedURLException e) {
            throw new InvalidValueException("Invalid URL value " + string, e);
        }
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
