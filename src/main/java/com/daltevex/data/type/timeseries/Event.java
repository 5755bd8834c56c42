/*
 * Anything carrying a boxed timestamp; the nested Listener declares nothing.
 */
package com.daltevex.data.type.timeseries;

public interface Event {

    public Long getTime();

    public interface Listener {
        
    }

}
