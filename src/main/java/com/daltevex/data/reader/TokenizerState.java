/*
 * The two parsing states of UltimateTokenizer: outside or inside quotes.
 */
package com.daltevex.data.reader;

/**
 * Tokenizer state.
 */
enum TokenizerState {

    NORMAL,

    QUOTE_MODE
}
