/*
 * A Swing ComboBoxModel whose selection is a column model and whose list entries come from an
 * internal items list. Only setSelectedItem changes state; listener registration does nothing, so
 * no list change events are sent.
 */
package com.daltevex.data;

import com.daltevex.data.column.ColumnModel;
import com.daltevex.data.matrix.vector.VectorModel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

public class VectorComboBoxModelAdapter implements ComboBoxModel {
    private List items = new ArrayList();
    private ColumnModel selectedModel;

    @Override
    public Object getSelectedItem() {
        return selectedModel;
    }

    @Override
    public void setSelectedItem(Object obj) {
        // Only VectorModel arguments change the selection; any other object, including null,
        // leaves the current selection as it was.
        if (obj instanceof VectorModel) {
            selectedModel = (VectorModel) obj;
        }
    }

    @Override
    public void addListDataListener(ListDataListener aListener) {

    }

    @Override
    public void removeListDataListener(ListDataListener aListener) {

    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public Object getElementAt(int index) {
        // Throws IndexOutOfBoundsException for any index outside 0 to getSize() - 1.
        return items.get(index);
    }

}
