/*
 * Reads up to the first 4096 bytes of a buffered stream into a byte array, then rewinds the stream
 * so the same bytes can be decoded later. getCharset picks a charset from a byte order mark if
 * there is one; otherwise it scans the copied bytes for well-formed UTF-8 sequences, and it caches
 * the result. getReader then wraps the rewound stream in a reader for that charset and drops the
 * mark character. Only the stream and File constructors fill content and inputStream, which
 * detection and getReader need.
 */
package com.daltevex.util.file;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.nio.charset.Charset;

/**
 * Guesses the charset of a stream from its byte order mark or its first bytes.
 */
public class CharsetToolkit {

    /**
     * Default charset, used when no other charset has been detected.
     */
    private Charset fallbackCharset;

    /**
     * Charset detected.
     */
    private Charset detectedCharset;

    /**
     * Copy of the stream's first bytes, at most BUF_SIZE long and empty when the stream was
     * already at its end. All detection reads only this copy, never the stream.
     */
    private byte[] content;

    /**
     * Option that indicates if we use the default charset as fallback if no other charset has
     * been detected.
     */
    private boolean useFallback = true;

    /**
     * Shared zero-length content for an empty stream, so the length checks in the detection
     * methods simply fail.
     */
    private static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Constructs a CharsetToolkit based on a InputStream.
     * 
     * @param is
     *            the input stream
     */
    public CharsetToolkit(BufferedInputStream is) {
        // Uses the platform default charset as the fallback.
        this(is, getDefaultCharset());
    }

    /**
     * Constructs a CharsetToolkit based on a InputStream and a fallback charset.
     * 
     * @param is
     *            input stream
     * @param charset
     *            the fallback charset
     */
    public CharsetToolkit(BufferedInputStream is, Charset charset) {
        this(charset);
        // Kept so that getReader can decode from the start after detection.
        inputStream = is;

        // Creates a byte array to be able to be read several times.
        is.mark(BUF_SIZE);
        try {
            final byte buffer[] = new byte[BUF_SIZE];
            // A single read may return fewer bytes than the stream holds, so content can be
            // shorter than BUF_SIZE even for a longer stream.
            final int amountRead = is.read(buffer);

            // -1 means the stream ended before any byte was read.
            if (amountRead == -1) {
                content = EMPTY_BYTES;
            } else if (amountRead < BUF_SIZE) {
                // Trims the array so that content.length equals the number of bytes read; a
                // 100-byte file gives a 100-element array.
                content = new byte[amountRead];
                System.arraycopy(buffer, 0, content, 0, amountRead);
            } else {
                // A full read keeps the buffer itself without copying it.
                content = buffer;
            }
        } catch (IOException e) {
            content = EMPTY_BYTES;
        } finally {
            try {
                // Rewinds to the mark set before the read, so the reader later starts at byte 0.
                // This works because at most BUF_SIZE bytes were read, which is within the mark
                // limit.
                is.reset();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constructs a CharsetToolkit with a fallback charset.
     * 
     * @param fallbackCharset
     *            the fallback charset
     */
    public CharsetToolkit(Charset fallbackCharset) {
        // detectedCharset stays null until getCharset first runs.
        this.fallbackCharset = fallbackCharset;
        detectedCharset = null;
    }

    /**
     * Constructs a CharsetToolkit based on the system charset.
     */
    public CharsetToolkit() {
        this(getDefaultCharset());
    }

    /**
     * Constructs a CharsetToolkit based on a File, with the system charset as fallback.
     * 
     * @param file
     *            File to evaluate
     * @throws FileNotFoundException
     */
    public CharsetToolkit(File file) throws FileNotFoundException {
        // Throws FileNotFoundException before any bytes are read if the file cannot be opened.
        this(new BufferedInputStream(new FileInputStream(file)));
    }

    /**
     * Guesses the current charset from the byte order mark or the bytes read, and remembers it.
     * 
     * @return charset.
     */
    public Charset getCharset() {
        // Detection runs on the first call; after that, the cached non-null result is returned.
        if (detectedCharset == null) {
            detectedCharset = detectCharset();
        }
        return detectedCharset;
    }

    /*
       * Number of bytes to read.
       */
    private static final int BUF_SIZE = 4096;

    private Charset detectCharset() {
        // A byte order mark wins over scanning. The three-byte UTF-8 mark is checked first, and
        // the two UTF-16 marks cannot both match.
        if (hasUtf8Bom()) {
            return Charset.forName("UTF-8");
        } else if (hasUtf16LeBom()) {
            return Charset.forName("UTF-16LE");
        } else if (hasUtf16BeBom()) {
            return Charset.forName("UTF-16BE");
        }

        // Check if the sequence of bytes is valid UTF-8
        boolean highBitSet = false;
        boolean validUtf8 = true;
        int i = 0;
        // Leaves room to read up to content[i + 5]. With six bytes or fewer and no mark, the loop
        // never runs, highBitSet stays false and the non-UTF-8 branch is returned.
        final int end = content.length - 6;
        while (i < end) {
            final byte byte0 = content[i];
            final byte byte1 = content[i + 1];
            final byte byte2 = content[i + 2];
            final byte byte3 = content[i + 3];
            final byte byte4 = content[i + 4];
            final byte byte5 = content[i + 5];
            // A negative byte has its high bit set (0x80 to 0xFF), so it must start a multi-byte
            // sequence; ASCII bytes only advance i by one.
            if (byte0 < 0) { // lead
                highBitSet = true;
                if (isTwoByteLead(byte0)) { // 2 bytes
                    if (isContinuationByte(byte1)) {
                        // Together with the i++ at the bottom, this moves past the lead byte and
                        // its one continuation byte.
                        i += 1;
                    } else {
                        validUtf8 = false;
                        break;
                    }
                } else if (isThreeByteLead(byte0)) { // 3 bytes
                    if (isContinuationByte(byte1) && isContinuationByte(byte2)) {
                        i += 2;
                    } else {
                        validUtf8 = false;
                        break;
                    }
                } else if (isFourByteLead(byte0)) { // 4 bytes
                    // Example: F0 9F 98 80 passes as a lead byte and three continuation bytes, and
                    // i moves on by four.
                    if (isContinuationByte(byte1) && isContinuationByte(byte2) && isContinuationByte(byte3)) {
                        i += 3;
                    } else {
                        validUtf8 = false;
                        break;
                    }
                } else if (isFiveByteLead(byte0)) { // 5 bytes
                    if (isContinuationByte(byte1) && isContinuationByte(byte2) && isContinuationByte(byte3)
                            && isContinuationByte(byte4)) {
                        // Five- and six-byte lead forms are also accepted as sequences.
                        i += 4;
                    } else {
                        validUtf8 = false;
                        break;
                    }
                } else if (isSixByteLead(byte0)) { // 6 bytes
                    if (isContinuationByte(byte1) && isContinuationByte(byte2) && isContinuationByte(byte3)
                            && isContinuationByte(byte4) && isContinuationByte(byte5)) {
                        i += 5;
                    } else {
                        validUtf8 = false;
                        break;
                    }
                } else { // invalid lead byte
                    // Bytes 0xFE and 0xFF, and a continuation byte with no lead before it, stop
                    // the scan as not UTF-8.
                    validUtf8 = false;
                    break;
                }
            }
            i++;
        }

        // No high-bit byte seen means the text is plain ASCII; useFallback decides between the
        // fallback charset and US-ASCII.
        if (!highBitSet) {
            return useFallback ? fallbackCharset : Charset.forName("US-ASCII");
        } else if (validUtf8) {
            // Every high byte formed a complete sequence.
            return Charset.forName("UTF-8");
        } else {
            // A malformed sequence was found, so the text is taken to be in the fallback charset.
            return fallbackCharset;
        }
    }

    private static boolean isContinuationByte(byte value) {
        // Java bytes are signed, so each range is written with negative bounds; this one is the
        // 10xxxxxx continuation pattern.
        return -128 <= value && value <= -65; // 0x80 <= value <= 0xBF;
    }

    private static boolean isTwoByteLead(byte value) {
        return -64 <= value && value <= -33; // 0xC0 <= value <= 0xDF;
    }

    private static boolean isThreeByteLead(byte value) {
        return -32 <= value && value <= -17; // 0xE0 <= value <= 0xEF;
    }

    private static boolean isFourByteLead(byte value) {
        return -16 <= value && value <= -9; // 0xF0 <= value <= 0xF7;
    }

    private static boolean isFiveByteLead(byte value) {
        return -8 <= value && value <= -5; // 0xF8 <= value <= 0xFB;
    }

    private static boolean isSixByteLead(byte value) {
        return -4 <= value && value <= -3; // 0xFC <= value <= 0xFD;
    }

    public static Charset getDefaultCharset() {
        // The default charset of the running JVM.
        return Charset.defaultCharset();
    }

    public boolean hasUtf8Bom() {
        if (content.length >= 3) {
            // The casts turn the hex constants into signed bytes so the comparison matches.
            return content[0] == (byte) 0xEF && content[1] == (byte) 0xBB && content[2] == (byte) 0xBF;
        } else {
            return false;
        }
    }

    public boolean hasUtf16LeBom() {
        if (content.length >= 2) {
            // A UTF-32LE mark starts with the same two bytes, so it also matches here.
            return content[0] == (byte) 0xff && content[1] == (byte) 0xfe;
        } else {
            return false;
        }
    }

    public boolean hasUtf16BeBom() {
        if (content.length >= 2) {
            return content[0] == (byte) 0xfe && content[1] == (byte) 0xff;
        } else {
            return false;
        }
    }

    /**
     * Wraps the stream into a reader using the detected charset, skipping any byte order mark.
     * 
     * @return An appropriate BufferedReader
     */

    public BufferedReader getReader() {
        // Decodes from the rewound stream, so any byte order mark is the first character read.
        final LineNumberReader r = new LineNumberReader(new InputStreamReader(inputStream, getCharset()));
        if (hasUtf8Bom() || hasUtf16LeBom() || hasUtf16BeBom()) {
            try {
                // Drops the mark character that the decoder produces, so the caller's first read
                // is real text.
                r.read(); // read the first character to get rid of the BOM
            } catch (IOException e) {
            }
        }
        // Returned as a LineNumberReader, which is a BufferedReader subclass.
        return r;
    }

    // stream the content is read from
    private BufferedInputStream inputStream;

}
