package com.daltevex.resources;

import java.util.Locale;
import java.util.Enumeration;
import java.util.Vector;

public class LocaleHelper {

    /**
     * Returns the suffixes of <code>locale</code> from the most specific to the least,
     * as a resource bundle looks them up, e.g. "_de_CH", "_de", "".
     */
    public static Enumeration getSuffixes(Locale locale) {
        Vector suffixes = new Vector();
        if (locale != null) {
            String language = locale.getLanguage();
            String country = locale.getCountry();
            String variant = locale.getVariant();
            if (variant.length() > 0) {
                suffixes.addElement("_" + language + "_" + country + "_" + variant);
            }
            if (country.length() > 0) {
                suffixes.addElement("_" + language + "_" + country);
            }
            if (language.length() > 0) {
                suffixes.addElement("_" + language);
            }
        }
        suffixes.addElement("");
        return suffixes.elements();
    }
}
