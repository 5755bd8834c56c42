/*
 * The single contract for sending a whole DataModel to whatever output the writer was built on.
 */
package com.daltevex.data.writer;

import com.daltevex.data.DataModel;

public interface DataWriter {
    void write(final DataModel model);
}
