/*
 * Base for row excluders that keep no state, so reset does nothing.
 */
package com.daltevex.data.cleaning;

public abstract class AbstractRowExcluder implements RowExcluder {
    @Override
    public void reset() {
    }

}
