/*
 * Matches csv files and directories; only the label sets it apart.
 */
package com.daltevex.util.file.filter;

public class CsvFxFileFilter extends AbstractFileFilter {

	@Override
	public String getExtension() {
		return "csv";
	}

	@Override
	public String getLabel() {
		return "Foreign exchange time series";
	}

}
