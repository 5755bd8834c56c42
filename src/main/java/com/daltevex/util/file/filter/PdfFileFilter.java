package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out PDF files.
 */
public class PdfFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "pdf";
    }

    @Override
    public String getLabel() {
        return "PDF (Portable Document Format)";
    }

}
