/*
 * A block type that adds nothing to AbstractBlockModel's byte-reading helpers.
 */
package com.daltevex.util.ole;

public class XbdbBlockModel extends AbstractBlockModel {


}
