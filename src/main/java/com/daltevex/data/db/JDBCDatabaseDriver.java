/*
 * Implements DatabaseDriver on top of DriverManager and leaves subclasses to supply the driver
 * class name and the URL subprotocol. Construction loads the driver class, and connections are
 * opened with a fallback to the bare URL. The metadata helpers open a connection, copy a result
 * set into a list and close the connection in finally. Column values are read by first choosing a
 * Java class from the SQL type and then calling the matching ResultSet getter.
 */
package com.daltevex.data.db;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * A database driver which accesses the database by a JDBC {@linkplain DriverManager} connection.
 */
public abstract class JDBCDatabaseDriver implements DatabaseDriver {

    /**
     * Loading the class lets the JDBC driver register itself with DriverManager; failures are only
     * printed. getDriverClassName is called here before subclass fields are set, so overrides must
     * return a constant.
     */
    JDBCDatabaseDriver() {
        try {
            Class.forName(getDriverClassName()).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected abstract String getDriverClassName();

    protected abstract String getSubprotocol();

    /**
     * With a user, credentials are tried first and the bare URL second; if both fail, the first
     * exception is thrown. Without a user, the password is ignored.
     */
    public Connection openConnection(String url, String user, String password) throws SQLException {
        Connection c;
        if (user != null) {
            try {
                c = DriverManager.getConnection(url, user, password);
            } catch (SQLException e) {
                try {
                    c = DriverManager.getConnection(url);
                } catch (SQLException e2) {
                    throw e;
                }
            }
        } else {
            c = DriverManager.getConnection(url);
        }
        return c;
    }

    /**
     * Uses the same fallback as openConnection, but all connection options travel in properties,
     * and the retry drops all of them.
     */
    public Connection connect(String url, Properties properties) throws SQLException {
        Connection c;
        try {
            c = DriverManager.getConnection(url, properties);
        } catch (SQLException e) {
            try {
                c = DriverManager.getConnection(url);
            } catch (SQLException e2) {
                throw e;
            }
        }
        return c;
    }

    public Class getColumnClass(ResultSetMetaData meta, int column) throws SQLException {
        return JDBCTypes.toJavaClass(meta.getColumnType(column));
    }

    public Object getValue(ResultSet rsColumns, Class clazz, int columnIndex) throws SQLException {
        Object value;
        // The class comes from getColumnClass; any class not listed here, such as Time, byte[] or
        // char[], is read with getObject and a line goes to stderr.
        if (clazz.equals(String.class))
            value = rsColumns.getString(columnIndex);
        else if (clazz.equals(Integer.class))
            value = rsColumns.getInt(columnIndex);
        else if (clazz.equals(Byte.class))
            value = rsColumns.getByte(columnIndex);
        else if (clazz.equals(Short.class))
            value = rsColumns.getShort(columnIndex);
        else if (clazz.equals(Long.class))
            value = rsColumns.getLong(columnIndex);
        else if (clazz.equals(Float.class))
            value = rsColumns.getFloat(columnIndex);
        else if (clazz.equals(Double.class))
            value = rsColumns.getDouble(columnIndex);
        else if (clazz.equals(BigDecimal.class))
            value = rsColumns.getBigDecimal(columnIndex);
        else if (clazz.equals(Boolean.class))
            value = rsColumns.getBoolean(columnIndex);
        else if (clazz.equals(Date.class))
            value = rsColumns.getDate(columnIndex);
        else if (clazz.equals(Timestamp.class))
            value = rsColumns.getTimestamp(columnIndex);
        else {
            value = rsColumns.getObject(columnIndex);
            Class klass = (value != null) ? value.getClass() : null;
            System.err.println("Unknown class " + clazz + " for value " + klass);
        }
        // Primitive getters return 0 or false for SQL NULL, so a NULL INTEGER first read as 0 is
        // turned back into null here.
        if (rsColumns.wasNull()) value = null;
        return value;
    }

    static boolean isClassAvailable(String className) {
        try {
            // Passing false looks the class up without initialising it, so probing does not run
            // the driver's static code.
            return Class.forName(className, false, Thread.currentThread().getContextClassLoader()) != null;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public String buildUrl(String host, String databaseName, String user, String password) {
        // For host "h" and databaseName "d" this gives jdbc:<subprotocol>://h/d; a null part is
        // left out, so with both null the result is jdbc:<subprotocol>:.
        String url = "jdbc:" + getSubprotocol() + ":";
        if (host != null) url += "//" + host;
        if (databaseName != null) url += "/" + databaseName;
        return url;
    }

    public String appendSemicolon(String url) {
        return url + ";";
    }

    public Iterable listSchemas(String host, String user, String password) throws SQLException {
        // The database part is left out of the URL; rows are copied from column 1 into the list
        // before the finally block closes the connection.
        String url = buildUrl(host, null, user, password);

        Connection c = openConnection(url, user, password);
        try {
            List list = new ArrayList();
            ResultSet rs = c.getMetaData().getSchemas();
            while (rs.next()) {
                list.add(rs.getString(1));
            }
            return list;
        } finally {
            c.close();
        }
    }

    public Iterable listTables(String url, String schema, String user, String password) throws SQLException {
        Connection c = openConnection(url, user, password);
        try {
            // Returns the names of tables and views from every catalog and schema visible on the
            // connection, without a schema prefix.
            return queryTableNames(c, new String[]{"TABLE", "VIEW"});
        } finally {
            c.close();
        }
    }

    private List queryTableNames(Connection c, String[] types) throws SQLException {
        List list = new ArrayList();
        ResultSet rs = c.getMetaData().getTables(null, null, null, types);
        while (rs.next()) {
            list.add(rs.getString("TABLE_NAME"));
        }
        return list;
    }

    public boolean isSupported() {
        return true;
    }
}
