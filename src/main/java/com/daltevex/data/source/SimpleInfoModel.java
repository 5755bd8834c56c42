package com.daltevex.data.source;

import com.daltevex.data.DataModel;

import java.io.Serializable;

/**
 * The data of an InfoScope file (InfoModel.ser).
 */
public class SimpleInfoModel implements Serializable {
    private DataModel dataModel;

    public DataModel getDataModel() {
        return dataModel;
    }
}
