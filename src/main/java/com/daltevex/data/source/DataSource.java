package com.daltevex.data.source;

import com.daltevex.application.ApplicationModel;

import java.awt.Component;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.table.TableModel;

import nu.xom.Document;

/**
 * A source of table data (a file, an URL, a database...).
 */
public interface DataSource {

    public TableModel getTableModel(Component parent) throws IOException, SQLException;

    public Document getDocument(ApplicationModel applicationModel);
}
