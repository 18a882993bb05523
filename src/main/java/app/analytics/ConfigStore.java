package app.analytics;

import app.assets.archive.MmkvStore;
import app.text.codec.base.impl.TextDecoder;
import com.chi.lp.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public class ConfigStore {
    private static ConfigStore instance;

    public static ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    public void sendBatch(ArrayList<String> batchData) {
        AdCallbackWrapper.getTitleText().sendBatch(batchData);
    }

    public void sendEvent(String eventName, HashMap<String, String> params) {
        AdCallbackWrapper.getTitleText().sendEvent(eventName, params);
    }

    public long getLongValue(String key) {
        return MmkvStore.getLong2(TextDecoder.decode(new byte[]{}, 177) + key, -1L);
    }

    public boolean getBoolValue(String key) {
        return MmkvStore.getBoolean2(StringDecoder.decode(new byte[]{}, 10) + key, false);
    }

    public interface ConfigCallback {
        void onConfigEvent(String eventName, HashMap<String, String> params);
    }

    public void logEvent(String eventName, HashMap<String, String> params) {
        AdCallbackWrapper.getTitleText().logEvent(eventName, params);
    }

    public void setCallback(final ConfigCallback callback) {
        AdCallbackWrapper.getTitleText().setCallback(callback);
    }

    public int getIntValue(String key) {
        return MmkvStore.getInt2(StringDecoder.decode(new byte[]{}, 44) + key, 0);
    }

    public int getStoredInt(String key) {
        return MmkvStore.getInt2(TextDecoder.decode(new byte[]{}, 169) + key, 0);
    }
}
