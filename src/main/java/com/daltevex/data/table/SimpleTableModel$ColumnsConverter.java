package com.daltevex.data.table;

public abstract interface SimpleTableModel$ColumnsConverter {
}
