package com.daltevex.data.format;

/**
 * Marker format with no members; it provides no filter and no DataSource factory.
 */
public class YahooFinanceDataFormat implements DataFormat {
}
