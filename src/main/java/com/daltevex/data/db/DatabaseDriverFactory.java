/*
 * Builds the list of drivers whose JDBC classes can be found, once, when the class is loaded. It
 * hands them out as a whole, by display name, or as a single default. Each driver is probed and
 * constructed in a fixed order, and the first one that succeeds becomes the default. The list and
 * the default are static and are set only in the static initialiser, so every later call sees the
 * same driver objects.
 */
package com.daltevex.data.db;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A factory for different database drivers
 */
public class DatabaseDriverFactory {

    /**
     * First entry of drivers after start-up, or null when no driver class could be found.
     */
    private static DatabaseDriver defaultDriver;
    /**
     * Holds DatabaseDriver instances in registration order; that order decides the default and
     * which match getDriverByName returns first.
     */
    private final static List drivers = new ArrayList();

    /**
     * List of all registered databases
     */
    static {
        // A NoClassDefFoundError means a class the driver depends on is absent, so that driver is
        // skipped quietly; any other failure is printed and the next driver is still tried.
        try {
            if (MySQLDatabaseDriver.isAvailable()) drivers.add(new MySQLDatabaseDriver());
        } catch (NoClassDefFoundError e) {
            // Ignore
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (OracleDatabaseDriver.isAvailable()) drivers.add(new OracleDatabaseDriver());
        } catch (NoClassDefFoundError e) {
            // Ignore
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (SQLServerDatabaseDriver.isAvailable()) drivers.add(new SQLServerDatabaseDriver());
        } catch (NoClassDefFoundError e) {
            // Ignore
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (JTDSSQLServerDatabaseDriver.isAvailable()) drivers.add(new JTDSSQLServerDatabaseDriver());
        } catch (NoClassDefFoundError e) {
            // Ignore
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (PostgreSQLDatabaseDriver.isAvailable()) drivers.add(new PostgreSQLDatabaseDriver());
        } catch (NoClassDefFoundError e) {
            // Ignore
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (DB2DatabaseDriver.isAvailable()) drivers.add(new DB2DatabaseDriver());
        } catch (NoClassDefFoundError e) {
            // Ignore
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (MaxDBDatabaseDriver.isAvailable()) drivers.add(new MaxDBDatabaseDriver());
        } catch (NoClassDefFoundError e) {
            // Ignore
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (PostGISDatabaseDriver.isAvailable()) drivers.add(new PostGISDatabaseDriver());
        } catch (NoClassDefFoundError e) {
            // Ignore
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (DerbyDatabaseDriver.isAvailable()) drivers.add(new DerbyDatabaseDriver());
        } catch (NoClassDefFoundError e) {
            // Ignore
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (H2DatabaseDriver.isAvailable()) drivers.add(new H2DatabaseDriver());
        } catch (NoClassDefFoundError e) {
            // Ignore
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (HSQLDBDatabaseDriver.isAvailable()) drivers.add(new HSQLDBDatabaseDriver());
        } catch (NoClassDefFoundError e) {
            // Ignore
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (ODBCDatabaseDriver.isAvailable()) drivers.add(new ODBCDatabaseDriver());
        } catch (NoClassDefFoundError e) {
            // Ignore
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // MySQL is probed first, so it becomes the default whenever its driver class is present;
        // otherwise the next available driver in this order does.
        if (drivers.size() > 0)
            defaultDriver = (DatabaseDriver) drivers.get(0);
        else
            defaultDriver = null;
    }

    /**
     * Returns the default database driver.
     *
     * @return the default database driver
     */
    public static DatabaseDriver getDefaultDriver() {
        return defaultDriver;
    }

    /**
     * Returns all database drivers.
     *
     * @return all database drivers
     */
    public static Iterable getDrivers() {
        // Returns the registry list itself rather than a copy, in registration order.
        return drivers;
    }

    /**
     * Compares name exactly with each driver's toString display name, e.g. "H2" or "SAP MaxDB",
     * and returns the first match, or null when nothing matches or name is null.
     */
    public static DatabaseDriver getDriverByName(final String name) {
        for (Iterator i = drivers.iterator(); i.hasNext(); ) {
            DatabaseDriver driver = (DatabaseDriver) i.next();
            if (driver.toString().equals(name)) return driver;
        }
        return null;
    }
}
