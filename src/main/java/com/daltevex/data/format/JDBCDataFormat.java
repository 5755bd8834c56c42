/*
 * Marker format with no members; it offers no filter and no DataSource factory.
 */
package com.daltevex.data.format;

public class JDBCDataFormat implements DataFormat {
}
