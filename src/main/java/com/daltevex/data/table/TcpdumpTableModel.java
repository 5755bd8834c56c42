/*
 * Parses a pcap capture stream in one pass. A 24-byte global header fixes the byte order, the
 * timestamp resolution and the link type. After it, each 16-byte record header and its packet
 * bytes become one row until the stream ends, and the rows go to setRows with fixed names and
 * classes.
 */
package com.daltevex.data.table;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A packet capture file (pcap, as written by tcpdump): one row per packet. Ethernet frames with an IPv4 packet
 * also give source, destination and protocol.
 */
public class TcpdumpTableModel extends RowMajorTableModel {
    private static final String[] COLUMN_NAMES = {"Time", "Source", "Destination", "Protocol", "Length", "Captured"};
    private static final Class[] COLUMN_CLASSES = {Date.class, String.class, String.class, Integer.class, Integer.class, Integer.class};

    public TcpdumpTableModel(InputStream inputStream) throws IOException {
        DataInputStream in = new DataInputStream(inputStream);
        byte[] header = new byte[24];
        in.readFully(header);
        ByteBuffer headerBuffer = ByteBuffer.wrap(header);
        // The magic is read big-endian first. If it equals a byte-swapped form of an accepted
        // magic, the file is little-endian and the magic is read again in that order.
        int magic = headerBuffer.getInt(0);
        if (magic == 0xd4c3b2a1 || magic == 0x4d3cb2a1) {
            headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
            magic = headerBuffer.getInt(0);
        }
        if (magic != 0xa1b2c3d4 && magic != 0xa1b23c4d) {
            throw new IOException("Not a pcap file");
        }
        // The second accepted magic marks nanosecond timestamps, and the first marks microsecond
        // ones.
        boolean nanoseconds = magic == 0xa1b23c4d;
        // The link type sits at offset 20; 1 is Ethernet, the only type whose packets are decoded
        // further.
        boolean ethernet = headerBuffer.getInt(20) == 1;

        List<Object[]> rows = new ArrayList<Object[]>();
        byte[] recordHeader = new byte[16];
        while (true) {
            try {
                in.readFully(recordHeader);
            } catch (EOFException e) {
                // The end of the stream between records ends the table, but a record cut off
                // inside its packet data still throws EOFException.
                break;
            }
            ByteBuffer record = ByteBuffer.wrap(recordHeader).order(headerBuffer.order());
            long seconds = record.getInt(0) & 0xffffffffL;
            long fraction = record.getInt(4) & 0xffffffffL;
            // captured is the number of bytes stored in the file, and length is the packet's
            // original length.
            int captured = record.getInt(8);
            int length = record.getInt(12);
            byte[] data = new byte[captured];
            in.readFully(data);

            Object[] values = new Object[COLUMN_NAMES.length];
            // Gives milliseconds since the epoch: seconds 10 with a fraction of 500000
            // microseconds gives 10500 ms. A nanosecond fraction is divided by a million instead.
            values[0] = new Date(seconds * 1000 + (nanoseconds ? fraction / 1000000 : fraction / 1000));
            // Ethernet header: 14 bytes, type 0x0800 is IPv4
            if (ethernet && captured >= 34 && (data[12] & 0xff) == 0x08 && data[13] == 0x00) {
                // The 34 bytes cover the 14-byte Ethernet header and a 20-byte minimum IPv4
                // header. The IPv4 source, destination and protocol sit at offsets 12, 16 and 9 of
                // that header, hence 26, 30 and 23.
                values[1] = toAddress(data, 26);
                values[2] = toAddress(data, 30);
                values[3] = data[23] & 0xff;
            }
            values[4] = length;
            values[5] = captured;
            rows.add(values);
        }
        setRows(COLUMN_NAMES, COLUMN_CLASSES, rows);
    }

    private static String toAddress(byte[] data, int offset) {
        // Masking with 0xff reads each byte as unsigned, so the byte -64 prints as 192.
        return (data[offset] & 0xff) + "." + (data[offset + 1] & 0xff) + "." + (data[offset + 2] & 0xff) + "." + (data[offset + 3] & 0xff);
    }
}
