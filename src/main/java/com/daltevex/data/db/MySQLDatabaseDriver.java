/*
 * Adapts the shared driver to MySQL by adding geometry reading, connection properties and
 * catalog-based schema listing. Columns whose type name is GEOMETRY or UNKNOWN are fetched raw and
 * converted by toGeometry; other columns use the inherited getters. Connections carry the user and
 * password as properties, and schema listing asks the driver to use the information schema.
 */
package com.daltevex.data.db;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Database driver for MySQL.
 */
public class MySQLDatabaseDriver extends JDBCDatabaseDriver {

    public static boolean isAvailable() {
        return JDBCDatabaseDriver.isClassAvailable("com.mysql.jdbc.Driver");
    }

    @Override
    public String getDriverClassName() {
        return "com.mysql.jdbc.Driver";
    }

    @Override
    public Class getColumnClass(ResultSetMetaData meta, int column) throws SQLException {
        // The type name is checked, so both GEOMETRY and UNKNOWN columns are read as Geometry
        // whatever their numeric type code.
        if ("UNKNOWN".equals(meta.getColumnTypeName(column)) ||
                "GEOMETRY".equals(meta.getColumnTypeName(column))) return Geometry.class;
        return super.getColumnClass(meta, column);
    }

    @Override
    public Object getValue(ResultSet rsColumns, Class clazz, int columnIndex) throws SQLException {
        if (clazz == Geometry.class) {
            // getObject returns the raw value, and toGeometry turns anything other than a parsable
            // byte[] into null.
            return toGeometry(rsColumns.getObject(columnIndex));
        } else {
            return super.getValue(rsColumns, clazz, columnIndex);
        }
    }

    @Override
    public Connection openConnection(String url, String user, String password) throws SQLException {
        Connection c;
        Properties p = new Properties();

        if (user != null) {
            p.put("user", user);
        }
        if (password != null) {
            p.put("password", password);
        }

        // The caching and reconnect options are added only when there is a user; if that attempt
        // fails, the bare URL is tried, and if that also fails, the first error is thrown.
        if (user != null) {
            try {
                p.setProperty("cacheResultSetMetaData", "true");
                p.setProperty("autoReconnect", "true");

                c = DriverManager.getConnection(url, p);
            } catch (SQLException e) {
                try {
                    c = DriverManager.getConnection(url);

                } catch (SQLException e2) {
                    throw e;
                }
            }
        } else {
            // Without a user the properties, including any password, are not used.
            c = DriverManager.getConnection(url);
        }
        return c;
    }

    @Override
    public Iterable listSchemas(String host, String user, String password) throws SQLException {
        Properties p = new Properties();
        if (user != null) {
            p.put("user", user);
        }
        if (password != null) {
            p.put("password", password);
        }
        p.setProperty("useInformationSchema", "true");

        String url = buildUrl(host, null, user, password);

        // On failure, connect retries with the bare URL, which drops the credentials and
        // useInformationSchema together.
        Connection c = connect(url, p);

        List list = new ArrayList();
        if (c != null) {
            try {
                // getCatalogs is read instead of getSchemas, so the names are the server's
                // databases; the connection is closed even if reading fails.
                ResultSet rs = c.getMetaData().getCatalogs();
                while (rs.next()) {
                    list.add(rs.getString(1));
                }
            } finally {
                c.close();
            }
        }
        return list;
    }

    @Override
    public String getSubprotocol() {
        return "mysql";
    }

    @Override
    public String toString() {
        return "MySQL";
    }

    public Geometry toGeometry(Object object) {
        // Null or non-byte[] input gives null; parse failures are printed and also give null.
        if (object == null) return null;
        if (object instanceof byte[]) {
            byte[] bytes = (byte[]) object;
            try {
                return new MyWKBReader().readBytes(bytes);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

}
