/*
 * Defines what the tool needs from any database backend: building connection URLs, opening
 * connections, listing schemas and tables, and turning result set columns into Java values.
 */
package com.daltevex.data.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Interface to enable access to different databases.
 */
public interface DatabaseDriver {

    String buildUrl(String host, String databaseName, String user, String password);

    String appendSemicolon(String url);

    Iterable listSchemas(String host, String user, String password) throws SQLException;

    Iterable listTables(String url, String database, String user, String password) throws SQLException;

    Class getColumnClass(ResultSetMetaData meta, int column) throws SQLException;

    /**
     * Expects the class that getColumnClass chose for the same column, so the two calls must agree
     * on each column.
     */
    Object getValue(ResultSet rsColumns, Class clazz, int columnIndex) throws SQLException;

    Connection openConnection(String url, String user, String password) throws SQLException;

    boolean isSupported();
}
