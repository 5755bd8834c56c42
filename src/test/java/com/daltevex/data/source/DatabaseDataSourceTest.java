/*
 * Loads database tables through DataSourceFactory. An Access file built with UCanAccess is loaded
 * by its path, and a PostgreSQL table is loaded from an XML data source file, once per driver
 * name. insertRows gives both tables the same three rows, R0 to R2 with amounts 0.0, 1.5 and 3.0,
 * which the assertions rely on.
 */
package com.daltevex.data.source;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.table.TableModel;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Database tables through DataSourceFactory: an Access file (through the ODBC bridge and UCanAccess) and a
 * PostgreSQL table named in an XML data source file (started by .ci/postgres: user, password and database survey).
 */
public class DatabaseDataSourceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loadsAnAccessTable() throws Exception {
        File file = new File(folder.getRoot(), "sales.accdb");
        // try-with-resources closes this connection before the factory opens the file.
        try (Connection connection = DriverManager.getConnection("jdbc:ucanaccess://" + file + ";newdatabaseversion=V2010")) {
            connection.createStatement().execute("CREATE TABLE Sales (Region VARCHAR(20), Amount DOUBLE)");
            insertRows(connection, "INSERT INTO Sales VALUES (?, ?)");
        }
        TableModel table = DataSourceFactory.createDataSource(file).getTableModel(null);
        assertEquals(3, table.getRowCount());
        assertEquals(2, table.getColumnCount());
        assertEquals(1.5, ((Number) table.getValueAt(1, 1)).doubleValue(), 0);
    }

    @Test
    public void loadsAPostgreSQLTableNamedInAnXmlFile() throws Exception {
        Connection connection;
        try {
            // Without a reachable server, assumeNoException marks the test skipped; the return
            // only satisfies definite assignment of connection.
            connection = DriverManager.getConnection("jdbc:postgresql://localhost/survey", "survey", "survey");
        } catch (SQLException e) {
            Assume.assumeNoException("PostgreSQL is not running", e);
            return;
        }
        try {
            // Dropping first clears a table left by an earlier run.
            connection.createStatement().execute("DROP TABLE IF EXISTS datasource_test");
            // a uuid column is of SQL type OTHER, as PostGIS geometry columns are; bytea is of SQL type BINARY
            connection.createStatement().execute("CREATE TABLE datasource_test (region varchar(20), amount double precision, id uuid DEFAULT gen_random_uuid(), data bytea DEFAULT '\\x01')");
            // Only region and amount are bound; id and data take their defaults, so every row's
            // data is the single byte 1.
            insertRows(connection, "INSERT INTO datasource_test VALUES (?, ?)");

            for (String driver : new String[]{"PostgreSQL", "PostGIS"}) {
                File file = new File(folder.getRoot(), driver + ".mis");
                Files.write(file.toPath(), ("<?xml version=\"1.0\"?><TreeMap><DataSource type=\"JDBC\" driver=\"" + driver + "\""
                        + " host=\"localhost\" database=\"survey\" user=\"survey\" password=\"survey\" table=\"datasource_test\"/></TreeMap>")
                        .getBytes(StandardCharsets.UTF_8));
                TableModel table = DataSourceFactory.createDataSource(file).getTableModel(null);
                assertEquals(3, table.getRowCount());
                assertEquals("amount", table.getColumnName(1));
                assertEquals(3.0, table.getValueAt(2, 1));
                // Row 2 holds 2 * 1.5 = 3.0, and column 3 is the bytea read back as a byte array.
                assertEquals(1, ((byte[]) table.getValueAt(2, 3))[0]);
            }
        } finally {
            // The table is dropped and the connection closed even when an assertion fails.
            connection.createStatement().execute("DROP TABLE IF EXISTS datasource_test");
            connection.close();
        }
    }

    private static void insertRows(Connection connection, String sql) throws SQLException {
        // One statement is reused for i = 0 to 2, binding R0 to R2 with 0.0, 1.5 and 3.0.
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < 3; i++) {
            statement.setString(1, "R" + i);
            statement.setDouble(2, i * 1.5);
            statement.executeUpdate();
        }
    }
}
