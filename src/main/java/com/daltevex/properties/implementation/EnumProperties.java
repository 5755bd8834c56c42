package com.daltevex.properties.implementation;

import com.daltevex.properties.MutableProperties;

public class EnumProperties extends AbstractProperties implements MutableProperties {
}
