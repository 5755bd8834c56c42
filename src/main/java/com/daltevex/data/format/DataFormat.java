/*
 * Methodless marker type shared by the file-based formats and by bare formats such as
 * JDBCDataFormat.
 */
package com.daltevex.data.format;

public interface DataFormat {
}
