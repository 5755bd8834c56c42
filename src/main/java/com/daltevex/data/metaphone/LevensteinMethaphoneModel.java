/*
 * Carries a single string field and reports it through toString, untrimmed and possibly null.
 */
package com.daltevex.data.metaphone;

public class LevensteinMethaphoneModel implements com.daltevex.data.metaphone.MetaphoneModel {

    public String toString() {
        return getClass().getName() +
                "[string=" + string +
                "]";
    }

    private String string;

}
