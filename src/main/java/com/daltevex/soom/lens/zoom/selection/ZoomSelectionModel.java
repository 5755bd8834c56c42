/*
 * Keeps an ordered list of zoom presets and moves them between a tabular DataModel and Java
 * serialization. loadConfigurations reads rows through a locale-specific title column and notifies
 * listeners. writeExternal flattens the list into a seven-column table behind an int marker, and
 * readExternal reads it back through readConfigurations, which uses the plain title column and
 * sends no event. Both loaders append, so a caller wanting a full reload clears the list first.
 */
package com.daltevex.soom.lens.zoom.selection;

import com.daltevex.data.DataModel;
import com.daltevex.data.RowMajorDataModel;
import com.daltevex.data.SimpleDataModel;
import com.daltevex.data.row.SimpleRowModel;
import com.daltevex.resources.ResourcesModel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.daltevex.resources.ResourcesEvent;
import com.daltevex.resources.ResourcesListener;

public class ZoomSelectionModel
    implements Externalizable {

private static final long serialVersionUID = 4225877919073551077L;

    /**
     * Externalizable requires this public no-argument constructor; the lists must exist here
     * because readExternal appends into them.
     */
    public ZoomSelectionModel() {
        selectionType = "none";
        configurations = new ArrayList();
        listeners = new ArrayList();
    }

    final void loadConfigurations(DataModel model, ResourcesModel resources) {
        int name = model.findColumn("Name");
        // Only the title is looked up per locale, so a resource change can swap titles while the
        // other columns stay the same.
        int title = model.findColumn("Title", resources.getLocale());
        int focusX = model.findColumn("FocusX");
        int focusY = model.findColumn("FocusY");
        int focusWidth = model.findColumn("FocusWidth");
        int focusHeight = model.findColumn("FocusHeight");
        int zoomFactor = model.findColumn("ZoomFactor");
        // Every focus and factor cell must hold a Double; a null cell or any other type fails the
        // unboxing or the cast, which stops the loop and keeps the rows already added.
        for (int i = 0; i < model.getRowCount(); i++)
            addConfiguration(new ZoomConfiguration((String) model.getValueAt(i, name), (String) model.getValueAt(i, title),
                ((Double) model.getValueAt(i, focusX)).doubleValue(), ((Double) model.getValueAt(i, focusY)).doubleValue(),
                ((Double) model.getValueAt(i, focusWidth)).doubleValue(), ((Double) model.getValueAt(i, focusHeight)).doubleValue(),
                ((Double) model.getValueAt(i, zoomFactor)).doubleValue()));

        // Sends one event per load, after all rows are added, not one per row.
        fireSelectionChanged(new ZoomSelectionEvent(this, getSelf(), ""));
    }

    private ZoomSelectionModel getSelf() {
        return this;
    }

    /**
     * Appends without checking for duplicate names and without firing an event.
     */
    public void addConfiguration(ZoomConfiguration configuration) {
        configurations.add(configuration);
    }

    public void addSelectionListener(ZoomSelectionListener listener) {
        listeners.add(listener);
    }

    private void fireSelectionChanged(ZoomSelectionEvent event) {
        ZoomSelectionListener listener;
        // The loop body fetches the next listener and the update clause then calls it, so each
        // listener gets the event once, in list order.
        for (Iterator zoomSelectionListeners = listeners.iterator(); zoomSelectionListeners.hasNext(); listener.onSelectionChanged(event))
            listener = (ZoomSelectionListener) zoomSelectionListeners.next();

    }

    private DataModel toDataModel() {
        String name[] = {
            "Name", "Title", "FocusX", "FocusY", "FocusWidth", "FocusHeight", 
            "ZoomFactor"
        };
        Class classes[] = {
            String.class, String.class, Double.class, Double.class, Double.class, Double.class, Double.class
        };
        // The column names and classes match what readConfigurations and loadConfigurations look
        // up, so a written model can be read back.
        RowMajorDataModel dataModel = new RowMajorDataModel(name, classes);
        for (Iterator iterator = configurations.iterator(); iterator.hasNext(); ) {
            ZoomConfiguration configuration = (ZoomConfiguration) iterator.next();
            dataModel.addRow(new SimpleRowModel(new Object[] {
                configuration.getName(), configuration.getTitle(), configuration.getFocusX(), configuration.getFocusY(), configuration.getFocusWidth(), configuration.getFocusHeight(), configuration.getZoomFactor()
            }, classes, name));
        }

        return new SimpleDataModel(dataModel);
    }

    private void readConfigurations(DataModel model) {
        int name = model.findColumn("Name");
        int title = model.findColumn("Title");
        int focusX = model.findColumn("FocusX");
        int focusY = model.findColumn("FocusY");
        int focusWidth = model.findColumn("FocusWidth");
        int focusHeight = model.findColumn("FocusHeight");
        int zoomFactor = model.findColumn("ZoomFactor");
        for (int i = 0; i < model.getRowCount(); i++)
            addConfiguration(new ZoomConfiguration((String) model.getValueAt(i, name), (String) model.getValueAt(i, title),
                ((Double) model.getValueAt(i, focusX)).doubleValue(), ((Double) model.getValueAt(i, focusY)).doubleValue(),
                ((Double) model.getValueAt(i, focusWidth)).doubleValue(), ((Double) model.getValueAt(i, focusHeight)).doubleValue(),
                ((Double) model.getValueAt(i, zoomFactor)).doubleValue()));

    }

    public void writeExternal(ObjectOutput out)
        throws IOException
    {
        // The 10000 marker lets readExternal recognise this layout; if a stream holds any other
        // value, the table is left unread and the list unchanged.
        out.writeInt(10000);
        out.writeObject(toDataModel());
    }

    public void readExternal(ObjectInput in)
        throws IOException, ClassNotFoundException
    {
        if (in.readInt() == 10000)
            readConfigurations((DataModel) in.readObject());
    }

    private String selectionType;
    List configurations;
    private List listeners;

    /*
     * Resource listener that rebuilds its owner's presets: on each resource change it empties the list
     * and reloads it from model, choosing titles for the new locale. owner, model and resources must
     * be set before the first event arrives.
     */
    static class ConfigurationsReloader
       implements ResourcesListener {

       public void onResourcesChanged(ResourcesEvent event) {
          // Clearing first stops the appending loader from duplicating every row.
          owner.configurations.clear();
          owner.loadConfigurations(model, resources);
       }

       ConfigurationsReloader() {
       }

       DataModel model;

       ResourcesModel resources;

       ZoomSelectionModel owner;
    }
}
