/*
 * Ties the shared JDBC driver to SAP MaxDB by naming its driver class and the sapdb URL
 * subprotocol, keeping the default URL and metadata handling.
 */
package com.daltevex.data.db;

/**
 * Database driver for SAP MaxDB.
 */
public class MaxDBDatabaseDriver extends JDBCDatabaseDriver {

    public static boolean isAvailable() {
        return JDBCDatabaseDriver.isClassAvailable("com.sap.dbtech.jdbc.DriverSapDB");
    }

    @Override
    public String getDriverClassName() {
        return "com.sap.dbtech.jdbc.DriverSapDB";
    }

    @Override
    public String getSubprotocol() {
        return "sapdb";
    }

    @Override
    public String toString() {
        return "SAP MaxDB";
    }
}
