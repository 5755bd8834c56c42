/*
 * Stand-in for the JDBC-ODBC bridge (sun.jdbc.odbc.JdbcOdbcDriver), which left the JDK with Java 8. It hands a
 * "jdbc:odbc:" connection on to a JDBC driver that is served:
 * - a connection string naming an Access file (...;DBQ=path;...) opens that file through UCanAccess;
 * - a data source name DSN opens the JDBC URL that the system property "odbc.dsn.DSN" or else the environment
 *   variable "ODBC_DSN_DSN" holds, e.g. jdbc:postgresql://localhost/survey?user=survey&password=survey.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver {
    private static final String PREFIX = "jdbc:odbc:";

    static {
        try {
            DriverManager.registerDriver(new JdbcOdbcDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String target = null;
        String dsn = null;
        for (String attribute : url.substring(PREFIX.length()).split(";")) {
            int equals = attribute.indexOf('=');
            if (equals < 0) {
                if (dsn == null && attribute.trim().length() > 0) {
                    dsn = attribute.trim();
                }
            } else if ("DBQ".equalsIgnoreCase(attribute.substring(0, equals).trim())) {
                target = "jdbc:ucanaccess://" + attribute.substring(equals + 1).trim();
            } else if ("DSN".equalsIgnoreCase(attribute.substring(0, equals).trim())) {
                dsn = attribute.substring(equals + 1).trim();
            }
        }
        if (target == null && dsn != null) {
            target = System.getProperty("odbc.dsn." + dsn, System.getenv("ODBC_DSN_" + dsn));
        }
        if (target == null) {
            throw new SQLException("[ODBC Driver Manager] Data source name not found and no default driver specified: " + url, "IM002");
        }
        return DriverManager.getConnection(target, info != null ? info : new Properties());
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 2;
    }

    public int getMinorVersion() {
        return 1;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
