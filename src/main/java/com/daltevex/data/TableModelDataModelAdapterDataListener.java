/*
 * Relays mutable-data events to the adapter: data changes fire table-data-changed, and structure
 * changes fire table-structure-changed.
 */
package com.daltevex.data;

class TableModelDataModelAdapterDataListener implements MutableDataListener
{
    TableModelDataModelAdapter adapter;

    @Override
    public void dataChanged(MutableDataEvent e)
    {
        adapter.fireTableDataChanged();
    }

    @Override
    public void structureChanged(MutableDataEvent e)
    {
        adapter.fireTableStructureChanged();
    }
}
