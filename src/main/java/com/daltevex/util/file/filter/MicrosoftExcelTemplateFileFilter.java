package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out Microsoft Excel templates.
 */
public class MicrosoftExcelTemplateFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "xlt";
    }

    @Override
    public String getLabel() {
        return "Microsoft Excel Template";
    }
}
