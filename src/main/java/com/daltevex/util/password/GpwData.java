/*
 * Holds the 26×26×26 trigram counts and their grand total in static arrays, which are filled by
 * two initializer classes. Each new instance clears and reloads both arrays for every holder.
 */
package com.daltevex.util.password;

class GpwData {

    static short[][][] counts = null;
    static long[] totals = null;

    GpwData() {
        counts = new short[26][26][26];
        totals = new long[1];
        GpwDataInit1.init(this);
        GpwDataInit2.init(this);

        for (int i = 0; i < 26; i++) {
            for (int j = 0; j < 26; j++) {
                for (int s = 0; s < 26; s++) {
                    totals[0] += counts[i][j][s];
                }
            }
        }
    }

    void set(int i, int j, int s, short value) {
        counts[i][j][s] = value;
    }

    /**
     * Short counts widen to long so that running sums do not overflow.
     */
    long get(int i, int j, int s) {
        return counts[i][j][s];
    }

    long getTotal() {
        return totals[0];
    }
}
