/*
 * Empty public class that declares no fields or methods.
 */
package com.daltevex.hierarchy;

public class HierarchyHelper {

}
