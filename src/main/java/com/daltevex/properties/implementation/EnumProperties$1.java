/*
 * Declares an empty package-private class with no members.
 */
package com.daltevex.properties.implementation;

class EnumProperties$1 {
}
