/*
 * Helper class with no members.
 */
package com.daltevex.database.multidim;

public class NodeHelper {
}
