/*
 * Contract for a boolean key-value store, read with a default.
 */
package app.prefs.store;

public interface Preferences {


    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);
}
