/*
 * Declares an empty package-private class with no fields, methods or constructors.
 */
package com.daltevex.license;

class LicenseModel$1 {
}
