/*
 * Typed key-value store contract: each getter takes a key and a caller default, each put stores a
 * value under a key, and byte arrays, Serializable and Parcelable objects are supported alongside
 * primitives and strings. The nested PrefsDefaults helpers wrap the typed getters. They read a
 * flag mask, may swap the supplied default for the type's zero value, and then delegate to the
 * given store.
 */
package app.ads.core.prefs;

import android.os.Parcelable;

import app.util.text.codec.TextDecoder;
import com.chi.lp.StringDecoder;

import java.io.Serializable;

public interface PrefsStore {
    boolean getBoolean(String key, boolean defVal);

    int getInt(String key, int defVal);

    long getLong(String key, long defVal);

    float getFloat(String key, float defVal);

    double getDouble(String key, double defVal);

    String getString(String key, String defVal);

    // ===================================================================
    // Arrays
    // ===================================================================
    byte[] getBytes(final String key);

    // ===================================================================
    // Serializables
    // ===================================================================
    <T extends Serializable> T getObject(final String key, final Class<T> defVal);
    /**
     * Paired with getObject, which takes the expected Class instead of a default value.
     */
    void putSerializable(final String key, final Serializable sval);

    <T extends Parcelable> T getParcelable(final String key, final Class<T> defVal);
    void putParcelable(final String key, final Parcelable sval);
    void putBytes(final String key, byte[] bytes);
    void putLong(String key, long number);
    void putInt(String key, int number);
    void putFloat(String key, float number);
    void putBoolean(String key, boolean v);
    void putDouble(String key, double v);
    void putString(String key, String v);
    void clear();
    /**
     * remove drops a single key, while clear empties the whole store.
     */
    void remove(String key);

    // Default-argument helpers: bit 2 of the mask selects the type's default value,
    // a non-null trailing marker is rejected.
    final class PrefsDefaults {
        /**
         * The parameter named minValue is used only as a flag mask and only bit 2 is tested. A
         * mask of 1 keeps defaultVal, while 2 or 3 passes 0 to who.getInt.
         */
        public static int getInt(PrefsStore who, String i, int defaultVal, int minValue, Object maxValue) {
            // Any non-null maxValue throws UnsupportedOperationException before the store is read,
            // so callers must pass null to get a value.
            if (maxValue!=null)
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{},105));
            return who.getInt(i, (minValue & 2) != 0 ? 0 : defaultVal);
        }
        /**
         * Same check as getInt: minValue 2 replaces defaultVal before who.getString is called, and
         * 0 keeps it.
         */
        public static String getString(PrefsStore who, String i,String defaultVal, int minValue,Object maxValue) {
            if (maxValue!=null)
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{},234));
            return who.getString(i,(minValue&2)!=0?"":defaultVal);
        }
        public static boolean getBoolean(PrefsStore who, String i, boolean defaultVal, int minValue, Object maxValue) {
            if (maxValue!=null)
                throw new UnsupportedOperationException(TextDecoder.decode(new byte[]{},162));
            return who.getBoolean(i,(minValue&2)!=0?false:defaultVal);
        }
        /**
         * Here flags is the mask: flags 6 has bit 2 set and passes 0d, while flags 4 does not and
         * keeps defVal.
         */
        public static double getDouble(PrefsStore who,String key,double defVal,int flags, Object maxValue) {
            if (maxValue!=null)
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{},227));
            return who.getDouble(key, (flags&2)!=0?0d:defVal);
        }
        /**
         * With flags 2 the store receives 0.0f; with flags 1 it receives defVal unchanged.
         */
        public static float getFloat(PrefsStore who,String key,float defVal, int flags,Object maxValue) {
            if (maxValue!=null)
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{},177));
            return who.getFloat(key, (flags&2)!=0?0.0f:defVal);
        }
        /**
         * The mask is the parameter i. For example, i = 2 passes 0L and i = 0 passes dfl to
         * who.getLong.
         */
        public static long getLong(PrefsStore who, String key, long dfl,int i,Object maxValue) {
            if (maxValue!=null)
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{},50));
            return who.getLong(key,(i&2)!=0?0L:dfl );
        }

    }

}
