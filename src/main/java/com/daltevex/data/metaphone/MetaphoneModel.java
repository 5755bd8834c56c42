package com.daltevex.data.metaphone;

/**
 * General model for Metaphones.
 */
public interface MetaphoneModel {
}
