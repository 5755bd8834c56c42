/*
 * Reads a delimited text file or URL the same way the tab-delimited source does. The only change
 * is a tokenizer that splits on commas or semicolons.
 */
package com.daltevex.data.source;

import com.daltevex.data.reader.TokenizerFactory;

import java.io.File;
import java.net.URL;

/**
 * Comma (or semicolon) delimited text file Data Source.
 */
public class CommaDelimitedDataSource extends TabDelimitedDataSource {

    public CommaDelimitedDataSource(File file) {
        super(file);
    }

    public CommaDelimitedDataSource(URL url) {
        super(url);
    }

    @Override
    TokenizerFactory createTokenizerFactory() {
        return TokenizerFactory.createCommaOrSemicolon();
    }
}
