/*
 * Opens a Microsoft Access file through the JDBC-ODBC bridge and turns one table or view into a
 * row-major table model. Table names come from the database metadata, and when there are several,
 * a TableSelector positioned relative to the given component supplies the chosen name. Any failure
 * is reported through Logging against that component and null is returned.
 */
package com.daltevex.data.source;

import com.daltevex.data.table.RowMajorTableModel;
import com.daltevex.util.logging.Logging;

import java.awt.Component;
import java.io.File;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableModel;

/**
 * Microsoft Access Database.
 */
public class MicrosoftAccessDataSource extends FileURLDataSource {

    public MicrosoftAccessDataSource(final File file) {
        super(file);
    }

    public MicrosoftAccessDataSource(final URL url) {
        super(url);
    }

    @Override
    public TableModel getTableModel(Component c) {
        try {
            Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
            Connection connection = DriverManager.getConnection("jdbc:odbc:Driver={Microsoft Access Driver (*.mdb, *.accdb)};DBQ=" + file.getPath());
            try {

            List<String> tableNameList = new ArrayList<String>();
            // Views are listed along with tables, so either kind can be loaded.
            final ResultSet rsTables = connection.getMetaData().getTables(null, null, null, new String[]{"TABLE", "VIEW"});
            while (rsTables.next()) {
                tableNameList.add(rsTables.getString("TABLE_NAME"));
            }

            String tableName = null;
            switch (tableNameList.size()) {
                case 0:
                    // With no tables or views no query runs, and the method returns null.
                    tableName = null;
                    break;
                case 1:
                    tableName = tableNameList.get(0);
                    break;
                default:
                    // This runs only for two or more names; a single table is taken without
                    // asking.
                    final TableSelector tableSelector = new TableSelector(tableNameList);
                    tableSelector.setSize(300, 400);
                    tableSelector.setLocationRelativeTo(c);
                    tableSelector.setVisible(true);
                    tableName = tableSelector.getSelectedTable();
            }

            RowMajorTableModel tableModel;
            if (tableName != null) {
                Statement statement = connection.createStatement();
                // Quote the identifier, doubling any embedded backtick
                ResultSet resultSet = statement.executeQuery("SELECT * FROM `"+tableName.replace("`", "``")+"`");
                // The statement is closed only after the model has been built from the result set,
                // and closing a JDBC statement also closes its result set.
                tableModel = new RowMajorTableModel(null, resultSet);
                statement.close();
            } else {
                tableModel = null;
            }
            return tableModel;
            } finally {
                // Closing in finally releases the connection on the normal return and on every
                // exception.
                connection.close();
            }
        } catch (Exception ex) {
            // Catching Exception covers a missing driver class, connection errors and SQL errors
            // alike, and each ends in a null result.
            Logging.getInstance().handleComponentException(c, ex);
        }

        return null;
    }

    /**
     * Main entry.
     *
     * @param args arguments
     */
    public static void main(String[] args) {
        // Loads Sales.accdb from the working directory with no parent component and discards the
        // model.
        new MicrosoftAccessDataSource(new File("Sales.accdb")).getTableModel(null);
    }
}
