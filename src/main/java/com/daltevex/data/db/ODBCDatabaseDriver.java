/*
 * Configures the JDBC-ODBC bridge driver. Connection opening, connect and table listing go through
 * the superclass while DriverManager's process-wide log writer is swapped for one that discards
 * output, and the earlier writer is put back afterwards. Available data source names come from
 * running the Windows "reg query" command on the per-user and machine ODBC.INI registry keys
 * rather than from JDBC. The driver reports itself as not supported.
 */
package com.daltevex.data.db;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ODBCDatabaseDriver extends JDBCDatabaseDriver {

    /**
     * A sink writer whose output stream ignores every byte; installing it on DriverManager hides
     * driver log output during the wrapped calls.
     */
    private PrintWriter logWriter = new PrintWriter(new OutputStream() {
        @Override
        public void write(int b) {
            // do nothing
        }
    });

    public static boolean isAvailable() {
        return isClassAvailable("sun.jdbc.odbc.JdbcOdbcDriver");
    }

    @Override
    public String getDriverClassName() {
        return "sun.jdbc.odbc.JdbcOdbcDriver";
    }

    @Override
    public String getSubprotocol() {
        return "odbc";
    }

    @Override
    public String toString() {
        return "ODBC";
    }

    @Override
    public String buildUrl(String address, String schema, String user, String password) {
        // Only the schema (the data source name) is used; address, user and password are ignored.
        // For example, schema "Sales" gives "jdbc:odbc:Sales", and null gives "jdbc:odbc:".
        String url = "jdbc:" + getSubprotocol() + ":";

        if (schema != null) {
            url += schema;
        }

        return url;
    }

    @Override
    public Connection openConnection(String url, String user, String password) throws SQLException {

        // DriverManager's log writer is global, so the caller's writer is saved and restored
        // around the superclass call.
        PrintWriter writer = DriverManager.getLogWriter();
        DriverManager.setLogWriter(logWriter);
        try {
            return super.openConnection(url, user, password);
        } finally {
            DriverManager.setLogWriter(writer);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        PrintWriter writer = DriverManager.getLogWriter();
        DriverManager.setLogWriter(logWriter);
        try {
            return super.connect(url, info);
        } finally {
            DriverManager.setLogWriter(writer);
        }
    }

    @Override
    public Iterable listSchemas(String url, String user, String  password) {

        ArrayList<String> schemas = new ArrayList<String>();
        // Per-user data sources are listed before machine-wide ones; a name defined in both places
        // appears twice.
        schemas.addAll(queryRegistryKeys("HKEY_CURRENT_USER\\SOFTWARE\\ODBC\\ODBC.INI"));
        schemas.addAll(queryRegistryKeys("HKEY_LOCAL_MACHINE\\SOFTWARE\\ODBC\\ODBC.INI"));

        return schemas;
    }

    private List<String> queryRegistryKeys(final String key) {
        // Runs the Windows registry tool as a separate process and reads its standard output line
        // by line.
        String[] registryCmd = {"reg", "query", key};

        List<String> registryKeys = new ArrayList<String>();

        try {

            Process process = Runtime.getRuntime().exec(registryCmd);

            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            try {
            String out = "";
            while ((out = reader.readLine())!= null) {
                // Only lines naming a subkey of the queried key are kept, reduced to their last
                // path segment. For example, "HKEY_CURRENT_USER\SOFTWARE\ODBC\ODBC.INI\MyDSN"
                // yields "MyDSN". The "ODBC Data Sources" subkey is skipped because it is a
                // sibling list key, not a data source.
                if (out.indexOf(key + "\\") != -1) {
                    String s = out.substring(out.lastIndexOf("\\") + 1);
                    if (!"ODBC Data Sources".equals(s)) {
                        registryKeys.add(s);
                    }
                }
            }
            } finally {
                reader.close();
                process.destroy();
            }

        } catch (IOException e) {
            // I/O failures are printed and whatever names were collected so far are returned, so a
            // failed command gives an empty list instead of an exception.
            e.printStackTrace();
        }

        return registryKeys;
    }

    @Override
    public Iterable listTables(String url, String database, String user, String password) throws SQLException {
        PrintWriter writer = DriverManager.getLogWriter();
        DriverManager.setLogWriter(logWriter);
        try {
            return super.listTables(url, database, user, password);
        } finally {
            DriverManager.setLogWriter(writer);
        }
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    /**
     * Manual check: builds the URL for data source "PostgreSQLTest", opens it, prints its tables
     * and runs one query against a table named test.
     */
    public static void main(String[] args) {

        ODBCDatabaseDriver databaseDriver = new ODBCDatabaseDriver();
        String url = databaseDriver.buildUrl("localhost", "PostgreSQLTest", null, null);
        try {
            System.err.println(url);

            Connection connection = databaseDriver.openConnection(url, null, null);
            System.err.println(connection);

            Iterable iterable = databaseDriver.listTables(url, "PostgreSQLTest", null, null);
            for (Object o : iterable) {
                System.out.println(o);
            }

            connection.prepareStatement("SELECT * FROM test").executeQuery();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
