/*
 * Hex-encodes message digests of strings. md5 digests the string's default-charset bytes and maps
 * each byte through byteToHex, which looks up two entries of HEX_DIGITS. md5WithSalt formats each
 * byte with Integer.toHexString instead. Neither throws: md5 falls back to its input and
 * md5WithSalt to an empty string.
 */
package app.assets.archive;

import com.chi.lp.StringDecoder;

import java.security.MessageDigest;

public final class Md5Util {
    private static final int HEX_LENGTH = 6;
    private static final int NEGATIVE_BYTE_MASK = 0xFFFFFF00;
    private static final int BYTE_MASK = 0xFF;
    private static final String[] HEX_DIGITS = {
        app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 75),
        app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 6),
        app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 44),
        app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 107),
        StringDecoder.decode(new byte[]{}, 35),
        app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 88),
        StringDecoder.decode(new byte[]{}, 94),
        StringDecoder.decode(new byte[]{}, 82),
        StringDecoder.decode(new byte[]{}, 82),
        StringDecoder.decode(new byte[]{}, 48),
        StringDecoder.decode(new byte[]{}, 145),
        StringDecoder.decode(new byte[]{}, 150),
        app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 23),
        app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 226),
        app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 16),
        StringDecoder.decode(new byte[]{}, 158)
    };

    private Md5Util() {}

    public static String md5(final String str) {
        // s2 stays null when str is null, so a null input returns null; a digest failure returns
        // the input unchanged.
        String s2 = null;
        try {
            s2 = new String(str);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 15));
            byte[] bs = md.digest(s2.getBytes());
            return bytesToHex(bs);
        } catch (Exception e) {
            return s2;
        }
    }

    public static String md5WithSalt(final String input) {
        try {
            byte[] salt = new byte[]{
                29, 89, 110
            };
            // The salt array only feeds StringDecoder.decode to name the algorithm; it is not
            // added to the hashed bytes.
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(salt, 26));
            byte[] digest = md.digest(input.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // OR-ing with 0xFFFFFF00 makes v negative, so toHexString always gives eight
                // digits and substring(6) keeps the last two, zero-padded. Example: 0x0A gives
                // ffffff0a, then 0a.
                int v = NEGATIVE_BYTE_MASK | (b & BYTE_MASK);
                builder.append(Integer.toHexString(v).substring(HEX_LENGTH));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Maps the signed byte to 0..255, then indexes HEX_DIGITS by its high and low four bits.
     * Example: -1 becomes 255, so d1 = 15 and d2 = 15.
     */
    private static String byteToHex(byte b) {
        int n = b;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    private static String bytesToHex(byte[] bs) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bs.length; i++) {
            sb.append(byteToHex(bs[i]));
        }
        return sb.toString();
    }
}
