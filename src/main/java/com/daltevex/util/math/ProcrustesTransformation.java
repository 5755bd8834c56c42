/*
 * Declares the public ProcrustesTransformation class, which holds no fields or methods.
 */
package com.daltevex.util.math;

public class ProcrustesTransformation {
}
