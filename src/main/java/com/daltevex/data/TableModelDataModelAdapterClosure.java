package com.daltevex.data;

class TableModelDataModelAdapterClosure implements MutableDataListener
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
