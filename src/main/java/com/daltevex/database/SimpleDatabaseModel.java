/*
 * Keeps named data models in insertion order in two parallel lists, with a map from name to model
 * for direct lookup. addModel and removeModel keep all three in step. Externalizable serialization
 * writes a version int, a count, then name and model pairs.
 */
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

    /**
     * Externalizable needs this public no-argument constructor to rebuild the object before
     * readExternal runs.
     */
    public SimpleDatabaseModel() {
        modelsByName = new HashMap();
        models = new ArrayList();
        names = new ArrayList();
    }

    @Override
    public DataModel getModelByName(Object name) {
        // A map lookup replaces the inherited scan, and no ".txt" is stripped, so "sales.txt"
        // finds only a model stored under that exact name.
        return (DataModel) modelsByName.get(name);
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

    public void addModel(Object name, DataModel dataModel) {
        // Removing first makes re-adding a name replace its model and move it to the end of the
        // order; a null model only removes the name.
        removeModel(name);
        if (dataModel != null) {
            modelsByName.put(name, dataModel);
            models.add(dataModel);
            names.add(name);
        }
    }

    public void removeModel(Object name) {
        if (modelsByName.containsKey(name)) {
            // The list index found by equals is the shared position of the model and its name.
            int index = names.indexOf(name);
            models.remove(index);
            names.remove(index);
            modelsByName.remove(name);
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // format version
        out.writeInt(10000);
        out.writeInt(models.size());
        for (int i = 0; i < models.size(); i++) {
            // Names and models go through writeObject, so the stream must be able to serialize
            // both.
            out.writeObject(names.get(i));
            out.writeObject(models.get(i));
        }

    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        int i = in.readInt();
        // If the version differs, nothing more is read and the current contents stay.
        if (i == 10000) {
            int j = in.readInt();
            modelsByName = new HashMap(j);
            names = new ArrayList(j);
            models = new ArrayList(j);
            for (int k = 0; k < j; k++) {
                Object name = in.readObject();
                DataModel dataModel = (DataModel) in.readObject();
                // addModel rebuilds the map and lists in step; a name that repeats in the stream
                // keeps only its last model.
                addModel(name, dataModel);
            }

        }
    }

    private Map modelsByName;
    private List models;
    private List names;
    static final long serialVersionUID = 4863824556529176169L;
}
