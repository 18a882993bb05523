/* Stand-in for the channel reader of the APK channel-packaging library (not served by any registry): only the members this project calls. */
package com.leon.channel.reader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads the install channel written into an APK: by V2, as an id-value pair of the APK signing
 * block; by V1, as the zip comment. Each answers null when the file holds none.
 */
public final class ChannelReader {
    /** The id of the signing-block pair that holds the channel. */
    public static final int CHANNEL_BLOCK_ID = 0x881155ff;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;
    private static final byte[] SIG_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    private ChannelReader() {
    }

    public static String getChannelByV2(File apk) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long eocd = findEocd(file);
            if (eocd < 0) return null;
            long centralDir = readInt(file, eocd + 16) & 0xffffffffL;
            if (centralDir < 24) return null;
            byte[] magic = new byte[16];
            file.seek(centralDir - 16);
            file.readFully(magic);
            if (!Arrays.equals(magic, SIG_BLOCK_MAGIC)) return null;
            long blockSize = readLong(file, centralDir - 24);
            long pairs = centralDir - blockSize;
            long end = centralDir - 24;
            while (pairs + 12 <= end) {
                long length = readLong(file, pairs);
                int id = readInt(file, pairs + 8);
                if (length < 4 || pairs + 8 + length > end) return null;
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[(int) (length - 4)];
                    file.seek(pairs + 12);
                    file.readFully(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pairs += 8 + length;
            }
            return null;
        }
    }

    public static String getChannelByV1(File apk) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long eocd = findEocd(file);
            if (eocd < 0) return null;
            file.seek(eocd + 20);
            int commentLength = Short.toUnsignedInt(Short.reverseBytes(file.readShort()));
            if (commentLength == 0) return null;
            byte[] comment = new byte[commentLength];
            file.readFully(comment);
            return new String(comment, StandardCharsets.UTF_8);
        }
    }

    /** The offset of the end-of-central-directory record, or -1. */
    private static long findEocd(RandomAccessFile file) throws IOException {
        long length = file.length();
        for (long at = length - EOCD_SIZE; at >= 0 && at >= length - EOCD_SIZE - 0xffff; at--) {
            if (readInt(file, at) == EOCD_SIGNATURE) {
                file.seek(at + 20);
                int commentLength = Short.toUnsignedInt(Short.reverseBytes(file.readShort()));
                if (at + EOCD_SIZE + commentLength == length) return at;
            }
        }
        return -1;
    }

    private static int readInt(RandomAccessFile file, long at) throws IOException {
        file.seek(at);
        return Integer.reverseBytes(file.readInt());
    }

    private static long readLong(RandomAccessFile file, long at) throws IOException {
        file.seek(at);
        return Long.reverseBytes(file.readLong());
    }
}
