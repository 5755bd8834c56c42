/*
 * Configures the Microsoft SQL Server JDBC driver. buildUrl builds a semicolon-separated URL with
 * the host, an optional databaseName, and integrated Windows authentication when no user name is
 * given. Schemas are listed as the server's catalogs (databases), and tables are listed with their
 * schema prefix.
 */
package com.daltevex.data.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SQLServerDatabaseDriver extends JDBCDatabaseDriver {

    public static boolean isAvailable() {
        return isClassAvailable("com.microsoft.sqlserver.jdbc.SQLServerDriver");
    }

    @Override
    public String getDriverClassName() {
        return "com.microsoft.sqlserver.jdbc.SQLServerDriver";
    }

    @Override
    public String getSubprotocol() {
        return "sqlserver";
    }

    @Override
    public Iterable listSchemas(String url, String user, String password) throws SQLException {
        // Goes through the inherited openConnection instead of DriverManager directly, and the url
        // argument serves as the address for buildUrl.
        Connection connection = openConnection(buildUrl(url, null, user, password), user, password);
        List<String> result = new ArrayList<String>();
        try {

        DatabaseMetaData metaData = connection.getMetaData();
        ResultSet resultSet = metaData.getCatalogs();
        while(resultSet.next()) {
            result.add(resultSet.getString(1));
        }
        } finally {
            connection.close();
        }

        return result;
    }

    @Override
    public Iterable listTables(String url, String database, String user, String password) throws SQLException {

        Connection connection = openConnection(url, user, password);
        List<String> result = new ArrayList<String>();
        try {

        DatabaseMetaData metaData = connection.getMetaData();

        String[] types = {"TABLE"};

        // The "%" pattern matches every name, and only the TABLE type is asked for, so views are
        // left out.
        ResultSet resultSet = metaData.getTables(null, null, "%", types);
        while(resultSet.next()) {

            String tableName = resultSet.getString("TABLE_NAME");
            String tableSchem = resultSet.getString("TABLE_SCHEM");
            // Names are qualified when a schema is reported; for example, schema "dbo" and table
            // "Orders" give "dbo.Orders".
            if (tableSchem != null) {
                tableName = tableSchem + "." + tableName;
            }

            result.add(tableName);

        }
        } finally {
            connection.close();
        }

        return result;
    }

    @Override
    public String toString() {
        return "Microsoft SQL Server";
    }

    @Override
    public String buildUrl(String address, String schema, String user, String password) {
        String url = "jdbc:" + getSubprotocol() + ":";

        // //host\instance:port
        if (address != null) {
            url += "//" + address;
        }

        url += ";";

        if (schema != null) {
            url += "databaseName=" + schema + ";";
        }

        // A null or empty user switches to integrated Windows authentication; otherwise the URL
        // has no credentials.
        if (user == null || user.equals("")) {
            url += "integratedSecurity=true;";
        }

        return url;
    }
}
