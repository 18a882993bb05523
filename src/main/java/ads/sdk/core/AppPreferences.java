package ads.sdk.core;

import app.data.dao.PrefsStore;
import app.util.text.codec.strings.TextDecoder;

import com.chi.lp.StringDecoder;

public final class AppPreferences {

    /**
     * The constant instance.
     */
    public static final AppPreferences instance = new AppPreferences();

    private AppPreferences() {
    }

    /**
     * Gets disclaimer accepted.
     *
     * @return the disclaimer accepted
     */
    public final boolean isDisclaimerAccepted() {
        return SdkManager.INSTANCE.isInitialized();
    }

    /**
     * Sets last open time.
     *
     * @param time the time
     */

    public final void setLastOpenTime(long time) {
        PrefsStore prefs = PrefsStore.INSTANCE;
        String key = StringDecoder.decode(new byte[]{}, 24);
        prefs.putLong(key, time);
    }

    /**
     * Gets last open time.
     *
     * @return the last open time
     */
    public final long getLastOpenTime() {
        PrefsStore prefs = PrefsStore.INSTANCE;
        String key = TextDecoder.decode(new byte[]{}, 157);
        return prefs.getLong(key, 0);
    }

}
