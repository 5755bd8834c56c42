/*
 * Describes the IBM DB2 JCC driver to the shared JDBC base: its driver class name, the db2 URL
 * subprotocol and the display name used in lists.
 */
package com.daltevex.data.db;

public class DB2DatabaseDriver extends JDBCDatabaseDriver {

    public static boolean isAvailable() {
        return JDBCDatabaseDriver.isClassAvailable("com.ibm.db2.jcc.DB2Driver");
    }

    @Override
    public String getDriverClassName() {
        return "com.ibm.db2.jcc.DB2Driver";
    }

    @Override
    public String getSubprotocol() {
        return "db2";
    }

    @Override
    public String toString() {
        return "IBM DB2";
    }
}
