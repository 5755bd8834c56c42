package com.daltevex.database;

import com.daltevex.data.DataModel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleDatabaseModel extends AbstractDatabaseModel implements Externalizable {

    public SimpleDatabaseModel() {
        modelsByName = new HashMap();
        models = new ArrayList();
        names = new ArrayList();
    }

    @Override
    public DataModel getModelByName(Object obj) {
        return (DataModel) modelsByName.get(obj);
    }

    @Override
    public DataModel getModel(int i) {
        return (DataModel) models.get(i);
    }

    @Override
    public Object getName(int i) {
        return names.get(i);
    }

    @Override
    public int getSize() {
        return models.size();
    }

    public void addModel(Object obj, DataModel dataModel) {
        removeModel(obj);
        if (dataModel != null) {
            modelsByName.put(obj, dataModel);
            models.add(dataModel);
            names.add(obj);
        }
    }

    public void removeModel(Object obj) {
        if (modelsByName.containsKey(obj)) {
            int index = names.indexOf(obj);
            models.remove(index);
            names.remove(index);
            modelsByName.remove(obj);
        }
    }

    @Override
    public void writeExternal(ObjectOutput objectoutput) throws IOException {
        // format version
        objectoutput.writeInt(10000);
        objectoutput.writeInt(models.size());
        for (int i = 0; i < models.size(); i++) {
            objectoutput.writeObject(names.get(i));
            objectoutput.writeObject(models.get(i));
        }

    }

    @Override
    public void readExternal(ObjectInput objectinput) throws IOException, ClassNotFoundException {
        int i = objectinput.readInt();
        if (i == 10000) {
            int j = objectinput.readInt();
            modelsByName = new HashMap(j);
            names = new ArrayList(j);
            models = new ArrayList(j);
            for (int k = 0; k < j; k++) {
                Object obj = objectinput.readObject();
                DataModel dataModel = (DataModel) objectinput.readObject();
                addModel(obj, dataModel);
            }

        }
    }

    private Map modelsByName;
    private List models;
    private List names;
    static final long serialVersionUID = 4863824556529176169L;
}
