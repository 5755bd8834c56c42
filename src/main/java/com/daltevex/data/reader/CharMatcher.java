/*
 * Base for character predicates; subclasses implement matches, and static getters expose shared
 * instances that match a tab and a double quote.
 */
package com.daltevex.data.reader;

/**
 * Matches characters.
 */
abstract public class CharMatcher {

    public static CharMatcher getTabMatcher() {
        return tabMatcher;
    }

    public static CharMatcher getQuoteMatcher() {
        return quoteMatcher;
    }

    abstract boolean matches(char c);

    private static final CharMatcher tabMatcher = new SingleCharMatcher('\t');
    private static final CharMatcher separatorMatcher = new MultiCharMatcher(",;");
    private static final CharMatcher quoteMatcher = new SingleCharMatcher('"');
}
