/*
 * Holds one survey's data sets and display settings, and fills them only by Java externalization,
 * since there are no setters and no constructor is declared. writeExternal always writes format
 * 10300: a version int followed by fourteen objects in a fixed order. readExternal reads the
 * version first and then reads as many objects as that format held. It fills in defaults for
 * fields that older formats did not store. The getters return the stored references as they are,
 * and each is null until a read has filled it.
 */
package com.daltevex.application.survey.data.v1;

import com.daltevex.data.DataModel;
import com.daltevex.data.column.ColumnModel;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.Color;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;
import java.util.Locale;

import javax.swing.ImageIcon;

public class ZvvSurveyModel implements SurveyModel, Externalizable {
    /**
     * The JVM's serialization version check for this class; changing it makes streams written with
     * the old value unreadable.
     */
    final static long serialVersionUID = 7556702268605843099L;

    private DataModel data;

    private DataModel metaData;

    private DataModel summaryData;

    private DataModel detailData;

    private DataModel auxData;

    private DataModel filterData;

    private PropertiesModel properties;

    private ColumnModel columnModel;

    private Locale locale;

    private ImageIcon icon;

    private Color backgroundColor;

    private Date expiryDate;

    private Color highlightColor;

    private DataModel outputData;

    public DataModel getData() {
        return data;
    }

    public DataModel getMetaData() {
        return metaData;
    }

    public DataModel getSummaryData() {
        return summaryData;
    }

    /**
     * Asks the main data set for its column model with argument 1; this throws
     * NullPointerException if data has not been read yet.
     */
    public ColumnModel getSortColumn() {
        return data.getColumnModel(1);
    }

    public DataModel getDetailData() {
        return detailData;
    }

    public DataModel getAuxData() {
        return auxData;
    }

    public DataModel getFilterData() {
        return filterData;
    }

    public PropertiesModel getProperties() {
        return properties;
    }

    public ColumnModel getColumnModel() {
        return columnModel;
    }

    public Locale getLocale() {
        return locale;
    }

    public ImageIcon getIcon() {
        return icon;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public Color getHighlightColor() {
        return highlightColor;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public DataModel getOutputData() {
        return outputData;
    }

    /**
     * Field order is the stream format: metaData and outputData come last although they sit
     * elsewhere in the class, because readExternal reads the older formats as prefixes of this
     * one.
     */
    public void writeExternal(final ObjectOutput oo) throws IOException {
        // Must match the highest branch in readExternal; a new field needs a new number, a write
        // at the end and a new branch there.
        oo.writeInt(10300); // Version Number
        oo.writeObject(data);
        oo.writeObject(summaryData);
        oo.writeObject(detailData);
        oo.writeObject(auxData);
        oo.writeObject(filterData);
        oo.writeObject(properties);
        oo.writeObject(columnModel);
        oo.writeObject(locale);
        oo.writeObject(icon);
        oo.writeObject(backgroundColor);
        oo.writeObject(highlightColor);
        oo.writeObject(expiryDate);
        oo.writeObject(metaData);
        oo.writeObject(outputData);
    }

    /**
     * Each branch reads the same leading fields in write order and differs only at the tail;
     * reordering any read breaks every stream already written.
     */
    public void readExternal(final ObjectInput oi) throws IOException, ClassNotFoundException {
        final int version = oi.readInt();

        // The oldest format stores ten objects, so the highlight colour defaults to white and the
        // expiry is set to the latest representable date, which in effect means it never expires.
        if (version == 10000) {
            data = (DataModel) oi.readObject();
            summaryData = (DataModel) oi.readObject();
            detailData = (DataModel) oi.readObject();
            auxData = (DataModel) oi.readObject();
            filterData = (DataModel) oi.readObject();
            properties = (PropertiesModel) oi.readObject();
            columnModel = (ColumnModel) oi.readObject();
            locale = (Locale) oi.readObject();
            icon = (ImageIcon) oi.readObject();
            backgroundColor = (Color) oi.readObject();
            highlightColor = Color.white;
            expiryDate = new Date(Long.MAX_VALUE);
            metaData = null;
            outputData = null;
        }

        // Format 10100 adds the highlight colour and expiry date to the stream; metaData and
        // outputData are still not stored and are set to null.
        if (version == 10100) {
            data = (DataModel) oi.readObject();
            summaryData = (DataModel) oi.readObject();
            detailData = (DataModel) oi.readObject();
            auxData = (DataModel) oi.readObject();
            filterData = (DataModel) oi.readObject();
            properties = (PropertiesModel) oi.readObject();
            columnModel = (ColumnModel) oi.readObject();
            locale = (Locale) oi.readObject();
            icon = (ImageIcon) oi.readObject();
            backgroundColor = (Color) oi.readObject();
            highlightColor = (Color) oi.readObject();
            expiryDate = (Date) oi.readObject();
            metaData = null;
            outputData = null;
        }

        // Format 10200 also stores metaData after the expiry date, so only outputData is set to
        // null.
        if (version == 10200) {
            data = (DataModel) oi.readObject();
            summaryData = (DataModel) oi.readObject();
            detailData = (DataModel) oi.readObject();
            auxData = (DataModel) oi.readObject();
            filterData = (DataModel) oi.readObject();
            properties = (PropertiesModel) oi.readObject();
            columnModel = (ColumnModel) oi.readObject();
            locale = (Locale) oi.readObject();
            icon = (ImageIcon) oi.readObject();
            backgroundColor = (Color) oi.readObject();
            highlightColor = (Color) oi.readObject();
            expiryDate = (Date) oi.readObject();
            metaData = (DataModel) oi.readObject();
            outputData = null;
        }

        // Uses >= rather than ==, so a newer stream is read with the 10300 layout. A version that
        // matches no branch, such as 10050 or 9999, reads nothing more and leaves every field as
        // it was.
        if (version >= 10300) {
            data = (DataModel) oi.readObject();
            summaryData = (DataModel) oi.readObject();
            detailData = (DataModel) oi.readObject();
            auxData = (DataModel) oi.readObject();
            filterData = (DataModel) oi.readObject();
            properties = (PropertiesModel) oi.readObject();
            columnModel = (ColumnModel) oi.readObject();
            locale = (Locale) oi.readObject();
            icon = (ImageIcon) oi.readObject();
            backgroundColor = (Color) oi.readObject();
            highlightColor = (Color) oi.readObject();
            expiryDate = (Date) oi.readObject();
            metaData = (DataModel) oi.readObject();
            outputData = (DataModel) oi.readObject();
        }

    }
}
