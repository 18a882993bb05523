/*
 * Holds string constants in four nested holder classes, each field filled once when its holder
 * class is initialised. Most fields call ByteStringDecoder.decode or StringDecoder.decode with an
 * empty byte array and an int, a few start as null, and one holder also captures the default
 * locale and time zone. The JVM initialises each nested class on first access to one of its static
 * fields, separately from the outer class and from its siblings, so touching one holder runs only
 * that holder's decoder calls. The fields are public and not final, so any code can reassign them
 * after initialisation.
 */
package app.strings2;

import app.support.text.codec.impl.ByteStringDecoder;
import com.chi.lp.StringDecoder;

// Constant strings decoded at class initialisation by two separate decoders.
public final class AdHelper {
    /**
     * Fields here initialise top to bottom in one static initialiser. If any decode call throws,
     * the JVM raises ExceptionInInitializerError, and every later access to this class fails with
     * NoClassDefFoundError rather than retrying.
     */
    public static final class PrimaryStrings {
        /**
         * The int passed with each array differs from field to field, so moving a value to another
         * field means moving both arguments and keeping the same decoder class.
         */
        public static String value01 = ByteStringDecoder.decode(new byte[]{}, 52);
        public static String value02 = StringDecoder.decode(new byte[]{}, 245);
        public static String value03 = ByteStringDecoder.decode(new byte[]{}, 109);
        public static String value04 = ByteStringDecoder.decode(new byte[]{}, 251);
        public static String value05 = StringDecoder.decode(new byte[]{}, 15);
        public static String value06 = StringDecoder.decode(new byte[]{}, 37);
        public static String value07 = ByteStringDecoder.decode(new byte[]{}, 220);
        public static String value08 = StringDecoder.decode(new byte[]{}, 77);
        public static String value09 = StringDecoder.decode(new byte[]{}, 78);
        public static String value10 = StringDecoder.decode(new byte[]{}, 228);
        public static String value11 = ByteStringDecoder.decode(new byte[]{}, 205);
        public static String value12 = StringDecoder.decode(new byte[]{}, 121);
        public static String value13 = ByteStringDecoder.decode(new byte[]{}, 142);
        public static String value14 = StringDecoder.decode(new byte[]{}, 19);
        public static String value15 = StringDecoder.decode(new byte[]{}, 109);
        public static String value16 = ByteStringDecoder.decode(new byte[]{}, 139);
        /**
         * This passes the same decoder and the same arguments as value02, as value33 does with
         * value13 and value34 with value12. Whether such pairs yield equal or shared strings
         * depends on the decoder, so compare them with equals rather than ==.
         */
        public static String value17 = StringDecoder.decode(new byte[]{}, 245);
        public static String value18 = ByteStringDecoder.decode(new byte[]{}, 132);
        public static String value19 = ByteStringDecoder.decode(new byte[]{}, 228);
        public static String value20 = ByteStringDecoder.decode(new byte[]{}, 9);
        public static String value21 = ByteStringDecoder.decode(new byte[]{}, 60);
        public static String value22 = StringDecoder.decode(new byte[]{}, 63);
        public static String value23 = StringDecoder.decode(new byte[]{}, 137);
        public static String value24 = StringDecoder.decode(new byte[]{}, 232);
        public static String value25 = StringDecoder.decode(new byte[]{}, 47);
        public static String value26 = ByteStringDecoder.decode(new byte[]{}, 169);
        public static String value27 = ByteStringDecoder.decode(new byte[]{}, 108);
        public static String value28 = ByteStringDecoder.decode(new byte[]{}, 64);
        public static String value29 = StringDecoder.decode(new byte[]{}, 88);
        public static String value30 = StringDecoder.decode(new byte[]{}, 235);
        public static String value31 = ByteStringDecoder.decode(new byte[]{}, 165);
        public static String value32 = ByteStringDecoder.decode(new byte[]{}, 232);
        public static String value33 = ByteStringDecoder.decode(new byte[]{}, 142);
        public static String value34 = StringDecoder.decode(new byte[]{}, 121);
        public static String value35 = StringDecoder.decode(new byte[]{}, 113);
        public static String value36 = ByteStringDecoder.decode(new byte[]{}, 212);
        public static String value37 = StringDecoder.decode(new byte[]{}, 255);
        public static String value38 = StringDecoder.decode(new byte[]{}, 37);
        public static String value39 = ByteStringDecoder.decode(new byte[]{}, 1);
        public static String value40 = StringDecoder.decode(new byte[]{}, 110);
    }

    /**
     * Unlike PrimaryStrings this holder is not final. Its static fields belong to this class
     * alone, so a subclass would share them rather than get its own copies.
     */
    public static class SecondaryStrings {
        public static String value01 = StringDecoder.decode(new byte[]{}, 148);
        public static String value02 = StringDecoder.decode(new byte[]{}, 85);
        public static String value03 = StringDecoder.decode(new byte[]{}, 17);
        public static String value04 = ByteStringDecoder.decode(new byte[]{}, 194);
        public static String value05 = ByteStringDecoder.decode(new byte[]{}, 150);
        /**
         * The value stays null until some code assigns it, and the same holds for value11 and
         * value12. Callers must handle null before using these strings.
         */
        public static String value06 = null;
        public static String value07 = StringDecoder.decode(new byte[]{}, 66);
        public static String value08 = ByteStringDecoder.decode(new byte[]{}, 129);
        public static String value09 = StringDecoder.decode(new byte[]{}, 105);
        public static String value10 = StringDecoder.decode(new byte[]{}, 126);
        public static String value11 = null;
        public static String value12 = null;
        public static String value13 = StringDecoder.decode(new byte[]{}, 4);
        public static String value14 = StringDecoder.decode(new byte[]{}, 171);
        public static String value15 = StringDecoder.decode(new byte[]{}, 8);
        public static String value16 = StringDecoder.decode(new byte[]{}, 149);
        public static String value17 = StringDecoder.decode(new byte[]{}, 77);
        public static String value18 = ByteStringDecoder.decode(new byte[]{}, 147);
        public static String value19 = ByteStringDecoder.decode(new byte[]{}, 68);
        public static String value20 = ByteStringDecoder.decode(new byte[]{}, 187);
        public static String value21 = StringDecoder.decode(new byte[]{}, 128);
    }

    /**
     * Mixes runtime environment values with decoded strings. Like the other holders, it fills all
     * of its fields the first time any one of them is read.
     */
    public static class TertiaryStrings {
        /** The device's locale and time zone, as the debug panel shows them. */
        public static String locale = java.util.Locale.getDefault().toString();
        /**
         * Taken from TimeZone.getDefault at class initialisation, so it is a snapshot. A later
         * change to the default time zone or locale is not reflected here unless the field is
         * reassigned. Both values are strings: the locale comes from Locale.toString, such as
         * en_US, and the zone is an ID such as Europe/Paris.
         */
        public static String timeZone = java.util.TimeZone.getDefault().getID();
        /**
         * Decoded values here start after locale and timeZone, which run first in textual order,
         * so a decoder failure leaves the class unusable even though those two reads succeeded.
         */
        public static String value01 = StringDecoder.decode(new byte[]{}, 143);
        public static String value02 = StringDecoder.decode(new byte[]{}, 29);
        public static String value03 = StringDecoder.decode(new byte[]{}, 3);
        public static String value04 = ByteStringDecoder.decode(new byte[]{}, 202);
        public static String value05 = StringDecoder.decode(new byte[]{}, 229);
        /**
         * It stays null until assigned, as do value11 and value12 in this holder, which matches
         * the null fields in SecondaryStrings.
         */
        public static String value06 = null;
        public static String value07 = ByteStringDecoder.decode(new byte[]{}, 0);
        public static String value08 = StringDecoder.decode(new byte[]{}, 35);
        public static String value09 = StringDecoder.decode(new byte[]{}, 3);
        public static String value10 = ByteStringDecoder.decode(new byte[]{}, 227);
        public static String value11 = null;
        public static String value12 = null;
        public static String value13 = StringDecoder.decode(new byte[]{}, 127);
        public static String value14 = ByteStringDecoder.decode(new byte[]{}, 170);
        public static String value15 = StringDecoder.decode(new byte[]{}, 155);
        public static String value16 = StringDecoder.decode(new byte[]{}, 84);
        public static String value17 = StringDecoder.decode(new byte[]{}, 174);
        public static String value18 = StringDecoder.decode(new byte[]{}, 131);
        public static String value19 = StringDecoder.decode(new byte[]{}, 249);
        public static String value20 = ByteStringDecoder.decode(new byte[]{}, 124);
        public static String value21 = StringDecoder.decode(new byte[]{}, 116);
    }

    /**
     * This holder has ten fields and no null entries. It uses the same two decoders, mixed field
     * by field, and initialises on its own when first touched.
     */
    public static class QuaternaryStrings {
        public static String value01 = StringDecoder.decode(new byte[]{}, 176);
        public static String value02 = ByteStringDecoder.decode(new byte[]{}, 70);
        public static String value03 = StringDecoder.decode(new byte[]{}, 165);
        public static String value04 = ByteStringDecoder.decode(new byte[]{}, 244);
        public static String value05 = ByteStringDecoder.decode(new byte[]{}, 130);
        public static String value06 = StringDecoder.decode(new byte[]{}, 226);
        public static String value07 = StringDecoder.decode(new byte[]{}, 181);
        public static String value08 = StringDecoder.decode(new byte[]{}, 1);
        public static String value09 = ByteStringDecoder.decode(new byte[]{}, 55);
        /**
         * This passes the same decoder and int as PrimaryStrings.value16. The two fields still
         * live in separate classes, initialise at separate times and can be reassigned
         * independently.
         */
        public static String value10 = ByteStringDecoder.decode(new byte[]{}, 139);
    }
}
