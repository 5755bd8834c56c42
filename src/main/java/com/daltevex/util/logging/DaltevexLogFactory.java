package com.daltevex.util.logging;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.LogFactory;

public class DaltevexLogFactory extends LogFactory {
    /**
     * Created empty and not used in any shown method.
     */
    Map loggerCache;

    public DaltevexLogFactory() {
        loggerCache = new HashMap();
    }
}
