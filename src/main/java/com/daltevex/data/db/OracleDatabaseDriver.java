/*
 * Configures the Oracle thin JDBC driver. URLs have the form "jdbc:oracle:thin:@address" with no
 * trailing semicolon. Schemas are listed through DatabaseMetaData.getSchemas. Tables and views are
 * fetched for every schema and then filtered in Java by a case-insensitive schema-name match.
 */
package com.daltevex.data.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OracleDatabaseDriver extends JDBCDatabaseDriver {

    public static boolean isAvailable() {
        return isClassAvailable("oracle.jdbc.driver.OracleDriver");
    }

    @Override
    public String getDriverClassName() {
        return "oracle.jdbc.driver.OracleDriver";
    }

    @Override
    public String buildUrl(String address, String schema, String user, String password) {
        // The schema argument is ignored. For example, address "db:1521:ORCL" gives
        // "jdbc:oracle:thin:@db:1521:ORCL", and null gives "jdbc:oracle:thin:".
        String url = "jdbc:" + getSubprotocol() + ":";

        // @host:port:sid (thin)
        if (address != null) {
            url += "@" + address;
        }

        return url;
    }

    @Override
    public String appendSemicolon(final String url) {
        // Returns the URL unchanged, so no semicolon is ever added to Oracle URLs.
        return url;
    }

    @Override
    public String getSubprotocol() {
        return "oracle:thin";
    }

    @Override
    public Iterable listSchemas(String url, String user, String password) throws SQLException {
        // The url parameter is used as the address part passed to buildUrl, not as a complete JDBC
        // URL.
        Connection connection = DriverManager.getConnection(buildUrl(url, null, user, password), user, password);
        try {
            List<String> result = new ArrayList<String>();

            DatabaseMetaData metaData = connection.getMetaData();
            ResultSet resultSet = metaData.getSchemas();
            while(resultSet.next()) {
                result.add(resultSet.getString(1));
            }

            return result;
        } finally {
            connection.close();
        }
    }

    @Override
    public Iterable listTables(String url, String schema, String user, String password) throws SQLException {
        Connection connection = DriverManager.getConnection(url, user, password);
        try {
            List<String> result = new ArrayList<String>();

            DatabaseMetaData metaData = connection.getMetaData();

            String[] types = {"TABLE", "VIEW"};

            // No catalog, schema or name pattern is given, so every table and view is returned;
            // filtering happens below, and a null schema keeps all rows.
            ResultSet resultSet = metaData.getTables(null, null, null, types);
            while(resultSet.next()) {
                String lSchema = resultSet.getString("TABLE_SCHEM");
                if (schema == null || schema.equalsIgnoreCase(lSchema)) {
                    result.add(resultSet.getString("TABLE_NAME"));
                }
            }

            return result;
        } finally {
            connection.close();
        }
    }

    @Override
    public String toString() {
        return "Oracle";
    }
}
