/*
 * Hashes strings with MessageDigest and renders the digest as hex text. Each routine takes its
 * algorithm name from a decoded string. hashString renders through the HEX_TABLE lookup and
 * returns the input copy on failure. hashHexDigest renders through Integer.toHexString and returns
 * "" on failure.
 */
package app.core.hash;

import app.text.codec.impl.base.ByteStringDecoder;

import com.chi.lp.StringDecoder;

import java.security.MessageDigest;

public final class DigestHelper {

    private static final int CHAR_OFFSET = 6;
    private static final int BYTE_MASK_NEGATIVE = 0xffffff00;
    private static final int BYTE_MASK = 255;
    /**
     * Sixteen entries, indexed 0 to 15 by the digit values byteToHex computes.
     */
    private static final String[] HEX_TABLE = {
        ByteStringDecoder.decode(new byte[]{}, 221), ByteStringDecoder.decode(new byte[]{}, 239), ByteStringDecoder.decode(new byte[]{}, 190), ByteStringDecoder.decode(new byte[]{}, 152), ByteStringDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{101}, 154), StringDecoder.decode(new byte[]{-74}, 68), ByteStringDecoder.decode(new byte[]{}, 195),
        StringDecoder.decode(new byte[]{70}, 63), StringDecoder.decode(new byte[]{57}, 152), ByteStringDecoder.decode(new byte[]{}, 208), ByteStringDecoder.decode(new byte[]{}, 174), ByteStringDecoder.decode(new byte[]{}, 178), StringDecoder.decode(new byte[]{84}, 246), ByteStringDecoder.decode(new byte[]{}, 106), ByteStringDecoder.decode(new byte[]{}, 41)
    };

    private DigestHelper() {
    }

    public static String hashString(String input) {
        String output = null;
        try {
            output = new String(input);
            MessageDigest md = MessageDigest.getInstance(ByteStringDecoder.decode(new byte[]{}, 243));
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // across platforms.
            md.update(output.getBytes());
            output = bytesToHex(md.digest());
        } catch (Exception e) {
            // on failure the copied input (or null) is returned
        }
        return output;
    }

    public static String hashHexDigest(String input) {
        try {
            byte[] data = input.getBytes();
            MessageDigest md = MessageDigest.getInstance(ByteStringDecoder.decode(new byte[]{'e', 'z', '8', 'I', '\n'}, 131));
            byte[] digest = md.digest(data);

            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // OR-ing with 0xffffff00 forces an eight-digit hex string, and substring(6) keeps
                // the last two digits. For example, b=5 gives "ffffff05" and then "05", keeping
                // the leading zero. b=-1 gives "ffffffff" and then "ff".
                sb.append(Integer.toHexString(BYTE_MASK_NEGATIVE | (b & BYTE_MASK)).substring(CHAR_OFFSET));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a null input, prints the stack trace and falls through to
            // return "".
            e.printStackTrace();
        }
        return "";
    }

    private static String byteToHex(byte num) {
        int value = num;
        if (value < 0) {
            // Maps a signed byte to 0..255, so -1 becomes 255, which splits into digits 15 and 15.
            value += 256;
        }
        int firstDigit = value / 16;
        int secondDigit = value % 16;
        return HEX_TABLE[firstDigit] + HEX_TABLE[secondDigit];
    }

    private static String bytesToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            buf.append(byteToHex(data[i]));
        }
        return buf.toString();
    }
}
