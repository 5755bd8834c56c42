package com.daltevex.properties;

public interface Property {
    Object getValue();
}
