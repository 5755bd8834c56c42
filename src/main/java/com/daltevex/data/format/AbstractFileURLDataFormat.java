/*
 * Empty base that the file-and-URL format classes extend; each subclass supplies all three
 * interface methods itself.
 */
package com.daltevex.data.format;

public abstract class AbstractFileURLDataFormat implements FileURLDataFormat {

}
