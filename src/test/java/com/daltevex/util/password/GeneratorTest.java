/*
 * Runs the password generator, which prints from its constructor, with System.out sent to a
 * buffer. It checks that twenty lines are printed, each holding a lower-case word of three to
 * eight letters, a comma and space, and CR followed by eleven more characters.
 */
package com.daltevex.util.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GeneratorTest {

    @Test
    public void printsOnePasswordAndItsCryptPerLine() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            // 20 matches the number of lines expected and 8 matches the longest word the pattern
            // allows.
            new Generator(20, 8);
        } finally {
            System.setOut(out);
        }
        // \R splits on any line break, so the count holds whatever line separator the platform
        // prints.
        String[] lines = buffer.toString().split("\\R");
        assertEquals(20, lines.length);
        for (String line : lines) {
            assertTrue(line, line.matches("[a-z]{3,8}, CR[./0-9A-Za-z]{11}"));
        }
    }
}
