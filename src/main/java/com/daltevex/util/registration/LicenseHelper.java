/*
 * Has no fields, constructors or methods, so it adds no behaviour.
 */
package com.daltevex.util.registration;

public class LicenseHelper {
}
