package app.ad.settings;

import app.config.PreferenceReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings read from the session's flat settings map: each key gets a state in the cache when load() runs;
 * a key shows under its label where one is set, else under itself.
 */
public abstract class BaseSettings {
    private final Map<String, String> cache = new LinkedHashMap<>();
    private final Map<String, String> labels = new LinkedHashMap<>();

    public abstract void load();

    protected void initialize() {
        cache.clear();
        load();
    }

    public List<String> getKeys() {
        Map<String, String> settings = PreferenceReader.INSTANCE.getAllSettings();
        return settings == null ? new ArrayList<>() : new ArrayList<>(settings.keySet());
    }

    public Map<String, String> getLabels() {
        return labels;
    }

    public Map<String, String> getCache() {
        return cache;
    }

    public String getState(String key) {
        return cache.get(key);
    }
}
