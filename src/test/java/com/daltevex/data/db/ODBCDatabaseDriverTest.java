/*
 * Checks that ODBCDatabaseDriver.main lists the tables of the data source PostgreSQLTest, whose
 * JDBC URL it is given through the system property odbc.dsn.PostgreSQLTest. A local PostgreSQL
 * database must be reachable, or else the test is skipped rather than failed.
 */
package com.daltevex.data.db;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;

import org.junit.Assume;
import org.junit.Test;

/**
 * The main connects to the ODBC data source PostgreSQLTest, which the bridge stand-in finds in a system property.
 */
public class ODBCDatabaseDriverTest {

    @Test
    public void mainListsTheTablesOfTheDataSource() throws Exception {
        String url = "jdbc:postgresql://localhost/survey?user=survey&password=survey";
        // Creating the table test if needed gives main at least one known name to list;
        // try-with-resources closes the connection.
        try (Connection connection = DriverManager.getConnection(url)) {
            connection.createStatement().execute("CREATE TABLE IF NOT EXISTS test (id integer)");
        } catch (SQLException e) {
            Assume.assumeNoException("PostgreSQL is not running", e);
        }
        System.setProperty("odbc.dsn.PostgreSQLTest", url);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures System.out; the finally block restores it and clears the property even if main
        // throws.
        System.setOut(new PrintStream(printed, true));
        try {
            ODBCDatabaseDriver.main(new String[0]);
        } finally {
            System.setOut(out);
            System.clearProperty("odbc.dsn.PostgreSQLTest");
        }
        // The output is split on any line break (\R), and one whole line must be exactly test.
        assertTrue(printed.toString(), Arrays.asList(printed.toString().split("\\R")).contains("test"));
    }
}
