package com.daltevex.data.source;

import com.daltevex.data.db.DatabaseDriver;
import com.daltevex.data.db.DatabaseDriverFactory;
import com.daltevex.data.table.RowMajorTableModel;

import java.awt.Component;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.table.TableModel;

import nu.xom.Element;

/**
 * A database table or query, read through a data.db driver.
 * Attributes: driver (the driver's name, e.g. PostgreSQL; else the default driver), url or host and database,
 * user, password, and query or table.
 */
public class JDBCDataSource extends AbstractDataSource {
    private final String driverName;
    private final String url;
    private final String host;
    private final String database;
    private final String user;
    private final String password;
    private final String query;
    private final String table;

    public JDBCDataSource(final Element element) {
        driverName = element.getAttributeValue("driver");
        url = element.getAttributeValue("url");
        host = element.getAttributeValue("host");
        database = element.getAttributeValue("database");
        user = element.getAttributeValue("user");
        password = element.getAttributeValue("password");
        query = element.getAttributeValue("query");
        table = element.getAttributeValue("table");
    }

    @Override
    public TableModel getTableModel(Component parent) throws SQLException {
        DatabaseDriver driver = driverName != null ? DatabaseDriverFactory.getDriverByName(driverName) : DatabaseDriverFactory.getDefaultDriver();
        if (driver == null) {
            throw new SQLException("No database driver " + driverName);
        }
        String connectionUrl = url != null ? url : driver.buildUrl(host, database, user, password);
        Connection connection = driver.openConnection(connectionUrl, user, password);
        try {
            Statement statement = connection.createStatement();
            // The table name is an identifier: it is quoted, doubling any embedded quote
            ResultSet resultSet = statement.executeQuery(query != null ? query : "SELECT * FROM \"" + table.replace("\"", "\"\"") + "\"");
            TableModel tableModel = new RowMajorTableModel(driver, resultSet);
            statement.close();
            return tableModel;
        } finally {
            connection.close();
        }
    }
}
