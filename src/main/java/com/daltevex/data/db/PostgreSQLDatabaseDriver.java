/*
 * Configures the PostgreSQL JDBC driver, using driver class org.postgresql.Driver and subprotocol
 * "postgresql". Its "schema" listing returns the server's database names from
 * pg_catalog.pg_database, leaving out the template0 and template1 template databases.
 */
package com.daltevex.data.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PostgreSQLDatabaseDriver extends JDBCDatabaseDriver {

    public static boolean isAvailable() {
        return isClassAvailable("org.postgresql.Driver");
    }

    @Override
    public String getDriverClassName() {
        return "org.postgresql.Driver";
    }

    @Override
    public String getSubprotocol() {
        return "postgresql";
    }

    @Override
    public String toString() {
        return "PostgreSQL";
    }

    @Override
    public Iterable listSchemas(String url, String user, String password) throws SQLException {
        // The url parameter is passed to buildUrl as the address with no database, so the query
        // runs against the server's default database.
        Connection connection = DriverManager.getConnection(buildUrl(url, null, user, password), user, password);
        try {
            List<String> result = new ArrayList<String>();

            // template0 and template1 are removed in SQL, so only user-visible databases are returned.
            String query = "select datname from pg_catalog.pg_database where datname not in('template0','template1')";

            PreparedStatement preparedStatement = connection.prepareStatement(query);
            ResultSet resultSet = preparedStatement.executeQuery();
            while(resultSet.next()) {
                result.add(resultSet.getString(1));
            }

            return result;
        } finally {
            connection.close();
        }
    }
}
