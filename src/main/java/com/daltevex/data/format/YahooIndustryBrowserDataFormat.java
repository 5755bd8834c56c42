package com.daltevex.data.format;

/**
 * Marker format with no members; it offers neither a filter nor a way to create a DataSource.
 */
public class YahooIndustryBrowserDataFormat implements DataFormat {
}
