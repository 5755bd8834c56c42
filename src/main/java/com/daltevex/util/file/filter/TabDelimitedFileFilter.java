/*
 * Matches six tab-delimited name endings plus directories, described as "Text (Tab delimited)
 * (*.txt;*.tsv;*.tab;*.raw;*.txt.gz;*.tsv.gz)".
 */
package com.daltevex.util.file.filter;

/**
 * Filters tab delimited files.
 */
public class TabDelimitedFileFilter extends AbstractFileFilter {

    /**
     * The array is static, so every instance shares it, and getExtension returns its first entry,
     * txt.
     */
    private static String[] extensions = { "txt", "tsv", "tab", "raw", "txt.gz", "tsv.gz" };

    @Override
    public String getExtension() {
        return extensions[0];
    }

    @Override
    public String[] getExtensions() {
        return extensions;
    }

    @Override
    public String getLabel() {
        return "Text (Tab delimited)";
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            return getClass().equals(o.getClass());
        }
    }
}
