/*
 * Declares the read-only view of one survey: its data sets, the sort and column models, the
 * properties, and display settings such as locale, icon, colours and an expiry date. It declares
 * getters only, so an implementation must fill its values some other way.
 */
package com.daltevex.application.survey.data.v1;

import com.daltevex.data.DataModel;
import com.daltevex.data.column.ColumnModel;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.Color;
import java.util.Date;
import java.util.Locale;

import javax.swing.ImageIcon;

public interface SurveyModel {

    public DataModel getData();

    public DataModel getMetaData();

    public DataModel getSummaryData();

    /**
     * Returns a column model rather than a data set; the implementation below takes it from
     * getData(), so it depends on that data being present.
     */
    public ColumnModel getSortColumn();

    public DataModel getDetailData();

    public DataModel getAuxData();

    public DataModel getFilterData();

    public PropertiesModel getProperties();

    public ColumnModel getColumnModel();

    public Locale getLocale();

    public ImageIcon getIcon();

    public Color getBackgroundColor();

    public Color getHighlightColor();

    public Date getExpiryDate();

    public DataModel getOutputData();
}
