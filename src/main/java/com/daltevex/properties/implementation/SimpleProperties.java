package com.daltevex.properties.implementation;

import com.daltevex.properties.MutableProperties;

import java.util.HashMap;
import java.util.Map;

public class SimpleProperties extends AbstractProperties implements MutableProperties {
    private final Map values = new HashMap();
    private final Map namedListeners = new HashMap();
}
