/*
 * Hierarchy change event type that carries no data.
 */
package com.daltevex.database.multidim;

public class HierarchyEvent {
}
