/*
 * Matches csv files and directories; only the label sets it apart.
 */
package com.daltevex.util.file.filter;

public class SwxTradeFileFilter extends AbstractFileFilter {

	@Override
	public String getExtension() {
		return "csv";
	}

	@Override
	public String getLabel() {
		return "SWX Trades time series";
	}

}
