/*
 * Collects everything written to it in memory and returns it from toString. Each byte value
 * becomes the char with the same code, so 65 becomes 'A', and a character encoded in several bytes
 * shows up as several chars.
 */
package com.daltevex.util.file;

import java.io.OutputStream;

/**
 * Output stream that just buffers everything in a string buffer.
 *
 * It's to capture data
 *
 * <b>Example:</b>
 * <pre>

     StringOutputStream b = new StringOutputStream();
     PrintStream v = new PrintStream(b, true);
     System.setErr(v);

     new IllegalArgumentException().printStackTrace();

     if (!b.toString().contains("IllegalArgumentException")) {
        throw new RuntimeException("Expected IllegalArgumentException");
     }

 * </pre>
 */
public class StringOutputStream extends OutputStream {

	/**
	 * Starts with room for 2048 chars and grows as needed.
	 */
	StringBuffer buffer = new StringBuffer(2048);

	public StringOutputStream() {
	}

	@Override
	public void write(int x) {
		buffer.append((char) x);
	}

	@Override
	public String toString() {
		return buffer.toString();
	}
}
