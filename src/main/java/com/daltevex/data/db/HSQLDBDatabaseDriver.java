/*
 * Adapts the shared JDBC driver to HSQLDB in the same way as for H2: VARBINARY columns become JTS
 * Geometry values parsed from well-known binary, and URLs carry only the database part.
 */
package com.daltevex.data.db;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKBReader;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class HSQLDBDatabaseDriver extends JDBCDatabaseDriver {

    @Override
    public Class getColumnClass(ResultSetMetaData meta, int column) throws SQLException {
        // The check uses the reported type name, not the numeric type code, so the mapping depends
        // on HSQLDB naming the column VARBINARY.
        if ("VARBINARY".equals(meta.getColumnTypeName(column))) return Geometry.class;
        return super.getColumnClass(meta, column);
    }

    @Override
    public Object getValue(ResultSet rsColumns, Class clazz, int columnIndex) {
        try {
            if (clazz == Geometry.class) {
                try {
                    byte[] bytes = rsColumns.getBytes(columnIndex);
                    // Null column bytes give null without parsing; a ParseException is printed and
                    // the value becomes null instead of failing the read.
                    return (bytes == null) ? null : new WKBReader().read(bytes);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                return super.getValue(rsColumns, clazz, columnIndex);
            }
        } catch (Throwable t) {
            // The cast inside sneakyThrow is unchecked, so the original exception, such as an
            // SQLException from the superclass, propagates unwrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public String buildUrl(String host, String databaseName, String user, String password) {
        // The result is jdbc:hsqldb: followed by databaseName, or by nothing when it is null.
        String url = "jdbc:" + getSubprotocol() + ":";
        if (databaseName != null) url += databaseName;
        return url;
    }

    @Override
    public String toString() {
        return "HSQLDB";
    }

    public static boolean isAvailable() {
        return JDBCDatabaseDriver.isClassAvailable("org.hsqldb.jdbc.JDBCDriver");
    }

    @Override
    public String getDriverClassName() {
        return "org.hsqldb.jdbc.JDBCDriver";
    }

    @Override
    public String getSubprotocol() {
        return "hsqldb";
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
