/*
 * Maps a java.sql.Types code to the Java class that drivers use to pick a ResultSet getter,
 * falling back to Object for codes it does not list.
 */
package com.daltevex.data.db;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Utility class for SQL types.
 */
public class JDBCTypes {
    public static Class toJavaClass(int sqlType) {
        switch (sqlType) {
            case Types.CHAR:
            case Types.VARCHAR:
            case Types.LONGVARCHAR:
            case Types.NVARCHAR:
            case Types.NCHAR:
            case Types.LONGNVARCHAR:
                return String.class;
            // BIT is grouped with BOOLEAN, so single-bit columns read as Boolean.
            case Types.BIT:
            case Types.BOOLEAN:
                return Boolean.class;
            case Types.TINYINT:
                return Byte.class;
            case Types.SMALLINT:
                return Short.class;
            case Types.INTEGER:
                return Integer.class;
            case Types.BIGINT:
                return Long.class;
            case Types.REAL:
            case Types.FLOAT:
                return Float.class;
            case Types.DOUBLE:
                return Double.class;
            case Types.NUMERIC:
            case Types.DECIMAL:
                return BigDecimal.class;
            // Structured and driver-specific types map to Object, which getValue reads with
            // getObject.
            case Types.NULL:
            case Types.REF:
            case Types.DISTINCT:
            case Types.STRUCT:
            case Types.ARRAY:
            case Types.DATALINK:
            case Types.OTHER:
            case Types.JAVA_OBJECT:
                return Object.class;
            case Types.DATE:
                return Date.class;
            case Types.TIME:
                return Time.class;
            case Types.TIMESTAMP:
                return Timestamp.class;
            // All binary kinds map to byte[] and CLOB maps to char[]; neither has a dedicated
            // getter in getValue, so both are read via getObject.
            case Types.BLOB:
                return byte[].class;
            case Types.BINARY:
            case Types.VARBINARY:
                return byte[].class;
            case Types.LONGVARBINARY:
                return byte[].class;
            case Types.CLOB:
                return char[].class;
            default: {
                // An unlisted code is logged to stderr with its numeric value and mapped to Object
                // instead of throwing.
                System.err.println("Unsupported JDBC type; type is unknown, so mapping to Object.class. Type value was " + sqlType);
                return Object.class;
            }
        }
    }
}
