/*
 * Sets up the embedded Derby driver, whose URLs name only a database and ask Derby to create it
 * when it is missing.
 */
package com.daltevex.data.db;

public class DerbyDatabaseDriver extends JDBCDatabaseDriver {

    @Override
    public String buildUrl(String host, String databaseName, String user, String password) {
        // The host is ignored; for databaseName "d" the result is jdbc:derby:d;create=true, and
        // for null it is just jdbc:derby:.
        String url = "jdbc:" + getSubprotocol() + ":";
        if (databaseName != null) url += databaseName+";create=true";
        return url;
    }

    @Override
    public String toString() {
        return "Derby";
    }

    public static boolean isAvailable() {
        return JDBCDatabaseDriver.isClassAvailable("org.apache.derby.jdbc.EmbeddedDriver");
    }

    @Override
    public String getDriverClassName() {
        return "org.apache.derby.jdbc.EmbeddedDriver";
    }

    @Override
    public String getSubprotocol() {
        return "derby";
    }
}
