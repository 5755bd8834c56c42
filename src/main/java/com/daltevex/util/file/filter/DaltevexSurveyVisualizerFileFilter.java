package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> to filter out SurveyVisualizer files.
 *
 */
public class DaltevexSurveyVisualizerFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "msv";
    }

    @Override
    public String getLabel() {
        return "Exemplar SurveyVisualizer (Externalizable)";
    }

}
