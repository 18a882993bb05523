/*
 * Converts strings to and from Base642 text with the default charset; decode returns an empty
 * string when Base642.decode returns null.
 */
package app.assets.archive;

public final class StringCodec {
    private StringCodec() {}

    public static String decode(final String str) {
        byte[] bytes = Base642.decode(str);
        if (bytes != null) {
            return new String(bytes);
        }
        return "";
    }

    public static String encode(final String str) {
        return Base642.encode(str.getBytes());
    }
}
