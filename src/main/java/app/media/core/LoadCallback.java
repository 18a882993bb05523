/*
 * Defines a callback that takes a string and an integer. It also holds order constants and decoded
 * key strings, both on the interface and on a nested singleton holder.
 */
package app.media.core;

import app.common.util.text.codec.TextDecoder;

import com.chi.lp.StringDecoder;

import io.reactivex.rxjava3.functions.BiConsumer;

/**
 * Callback receiving a string and an integer.
 */
public interface LoadCallback extends BiConsumer<String, Integer> {
    int ORDER_TWO = 2;
    int ORDER_ONE = 1;
    /**
     * Interface fields are implicitly public static final, so reading CONSTANTS makes the nested
     * Constants class initialize and decode its own keys.
     */
    Constants CONSTANTS = Constants.INSTANCE;
    /**
     * Each key is decoded once, when the interface is initialized; these are separate fields from
     * the same-named ones in Constants.
     */
    String keyOne = TextDecoder.decode(new byte[]{}, 151);
    String keyTwo = TextDecoder.decode(new byte[]{}, 92);
    String keyThree = TextDecoder.decode(new byte[]{}, 211);
    String keyFour = TextDecoder.decode(new byte[]{}, 158);

    /** 嵌套的常量集合。 */
    final class Constants {
        public static final int ORDER_ONE = 1;
        public static final int ORDER_TWO = 2;
        public static final Constants INSTANCE = new Constants();

        public static final String keyOne =
            TextDecoder.decode(new byte[]{}, 25);
        public static final String keyTwo =
            StringDecoder.decode(new byte[]{72}, 197);
        public static final String keyThree =
            TextDecoder.decode(new byte[]{}, 17);
        public static final String keyFour =
            TextDecoder.decode(new byte[]{}, 228);

        /**
         * The constructor is private, so INSTANCE stays the only instance.
         */
        private Constants() {
        }
    }



}
