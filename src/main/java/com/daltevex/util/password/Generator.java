/*
 * Generates lowercase passwords from a trigram frequency table and prints each one beside its
 * Crypt hash. The constructor loads the shared table once. For each requested password it picks a
 * starting trigram weighted by its overall count, then adds letters one at a time, each weighted
 * by how often it follows the previous two letters.
 */
package com.daltevex.util.password;

import java.security.SecureRandom;
import java.util.Random;

public class Generator {
    /**
     * Shared by all instances and built by the first constructor call.
     */
    static GpwData gpwData = null;

    Random random = new SecureRandom();

    public Generator(int amount, int length) {
        if (gpwData == null) {
            gpwData = new GpwData();
        }
        for (int i = 0; i < amount; i++) {
            String password = generatePassword(length);
            String crypted = Crypt.crypt("CRYPT_SALT_PLACEHOLDER", password);
            System.out.println(password + ", " + crypted);
        }
    }

    public static void main(String[] argv) {
        new Generator(new Integer(argv[0]).intValue(), new Integer(argv[1]).intValue());
    }

    private String generatePassword(int length) {

        long total = 0;

        StringBuffer buffer = new StringBuffer(length);

        // v is a draw in [0, total). The first trigram whose running sum exceeds v is chosen. For
        // example, with counts 2 and 5 and v=3, the second trigram is picked.
        long v = (long)(gpwData.getTotal()*random.nextDouble());
        long sumUp = 0;

        // pick the first three letters weighted by trigram frequency
        for (int i = 0; i < 26; i++) {
            for (int j = 0; j < 26; j++) {
                for (int s = 0; s < 26; s++) {
                    sumUp += gpwData.get(i, j, s);
                    if (sumUp > v) {
                        buffer.append("abcdefghijklmnopqrstuvwxyz".charAt(i));
                        buffer.append("abcdefghijklmnopqrstuvwxyz".charAt(j));
                        buffer.append("abcdefghijklmnopqrstuvwxyz".charAt(s));
                        // Setting all three indices to 26 ends every enclosing loop after this
                        // pass.
                        i=j=s=26;
                    }
                }
            }
        }

        // Starts at 3 because three letters are already placed, so a length below three still
        // yields three letters.
        for (int i2 = 3; i2 < length; i2++) {

            long sumCnt = 0;

            int i = "abcdefghijklmnopqrstuvwxyz".indexOf(buffer.charAt(i2-2));
            int j = "abcdefghijklmnopqrstuvwxyz".indexOf(buffer.charAt(i2-1));

            for (int s = 0; s < 26; s++) {
                sumCnt += gpwData.get(i, j, s);
            }
            // If the last two letters never precede any letter in the table, the password ends
            // shorter than requested.
            if (sumCnt == 0) {
                // no solution, give up...
                break;
            }
            //search target total
            long target = (long)(sumCnt*random.nextDouble());

            sumUp = 0;

            for (int s = 0; s < 26; s++) {
                sumUp += gpwData.get(i, j, s);
                if (sumUp > target) {
                    buffer.append("abcdefghijklmnopqrstuvwxyz".charAt(s));
                    s = 26;
                }
            }
        }

        return buffer.toString();
    }
}
