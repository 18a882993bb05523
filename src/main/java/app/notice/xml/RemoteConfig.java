package app.notice.xml;

import java.util.ArrayList;
import java.util.List;

/** The ad configuration the SDK manager fetched: its raw JSON and the slot entries read from it. */
public class RemoteConfig implements app.core.sdk.ads.model.AdConfig {

    private final String rawJson;

    private final List<Entry> entries;

    public RemoteConfig(String rawJson, List<Entry> entries) {
        this.rawJson = rawJson;
        this.entries = entries != null ? entries : new ArrayList<Entry>();
    }

    @Override
    public String getRawJson() {
        return rawJson;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    /** One slot of the configuration: its key, its ad type and its first tag. */
    public static class Entry {

        private final String keyName;

        private final String type;

        private final String firstTag;

        public Entry(String keyName, String type, String firstTag) {
            this.keyName = keyName;
            this.type = type;
            this.firstTag = firstTag;
        }

        public String getKeyName() {
            return keyName;
        }

        public String getType() {
            return type;
        }

        public String getFirstTag() {
            return firstTag;
        }
    }
}
