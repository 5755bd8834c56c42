/*
 * Adapts the shared driver to the jTDS SQL Server driver, whose URLs use the two-part subprotocol
 * jtds:sqlserver. Schema listing reports catalogs (databases) instead of JDBC schemas. Table
 * listing returns only base tables, each qualified with its schema name.
 */
package com.daltevex.data.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * SQL Server database driver based on JTDS.
 */
public class JTDSSQLServerDatabaseDriver extends JDBCDatabaseDriver {

    public static boolean isAvailable() {
        return JDBCDatabaseDriver.isClassAvailable("net.sourceforge.jtds.jdbc.Driver");
    }

    @Override
    public String getDriverClassName() {
        return "net.sourceforge.jtds.jdbc.Driver";
    }

    @Override
    public String getSubprotocol() {
        return "jtds:sqlserver";
    }

    @Override
    public Iterable listSchemas(String host, String user, String password) throws SQLException {
        String url = buildUrl(host, null, user, password);

        Connection c = openConnection(url, user, password);
        try {
            List list = new ArrayList();
            // getCatalogs is used here, so the names returned are the catalogs visible on the
            // server rather than schemas.
            ResultSet rs = c.getMetaData().getCatalogs();
            while (rs.next()) {
                list.add(rs.getString(1));
            }
            return list;
        } finally {
            c.close();
        }
    }

    @Override
    public Iterable listTables(String url, String schema, String user, String password) throws SQLException {
        Connection c = openConnection(url, user, password);
        try {
            List tables = new ArrayList();
            // Only TABLE rows are requested, so views are left out; the % pattern matches every
            // table name.
            ResultSet rs = c.getMetaData().getTables(null, null, "%", new String[] { "TABLE" });

            while (rs.next()) {
                String table = rs.getString("TABLE_NAME");
                String schemaName = rs.getString("TABLE_SCHEM");
                // Qualifies the name when a schema is reported, e.g. schema dbo and table Orders
                // give dbo.Orders; a null schema leaves the bare name.
                if (schemaName != null) table = schemaName + '.' + table;
                tables.add(table);
            }
            return tables;
        } finally {
            c.close();
        }
    }

    @Override
    public String toString() {
        return "Microsoft SQL Server (jTDS)";
    }

    @Override
    public String buildUrl(String host, String databaseName, String user, String password) {
        String url = "jdbc:" + getSubprotocol() + ":";
        if (host != null) url += "//" + host;
        if (databaseName != null) url += "/" + databaseName;
        return url;
    }
}
