/*
 * Fills the inherited cache with one entry per key from getKeys, choosing between two decoded
 * values by whether the key is flagged.
 */
package app.ad.settings;

import java.util.List;

public abstract class MessageTagListBase extends BaseSettings {

    @Override
    public void load() {
        List<String> flagged = getFlaggedKeys();
        for (String key : getKeys()) {
            String value = flagged.contains(key)
                    ? app.util.text.StringDecoder.decode(new byte[]{}, 181)
                    : app.util.text.StringDecoder.decode(new byte[]{}, 141);
            getCache().put(key, value);
        }
    }

    /**
     * Lookup uses List.contains, so each key costs a linear scan of this list.
     */
    public abstract List<String> getFlaggedKeys();
}
