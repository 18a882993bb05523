package app.settings.model;

import java.util.HashMap;

public class SettingsData {

    private String title;
    private String url;
    private String content;
    private String description;

    private String name;

    private int count;
    private int position;
    private int priority;

    private boolean enabled;
    private boolean visible;

    private long expiresAt;

    public SettingsData() {

    }

    public SettingsData(HashMap<String, String> map) {
        if (map != null) {
            title = lookup(map, app.common.util.text.decode.StringCodec.decode(new byte[]{}, 163), "");
            url = lookup(map, app.common.util.text.decode.StringCodec.decode(new byte[]{}, 198), "");
            content = lookup(map, app.common.util.text.decode.StringCodec.decode(new byte[]{}, 39), "");
            description = lookup(map, app.common.util.text.decode.StringCodec.decode(new byte[]{}, 143), "");
            name = lookup(map, app.common.util.text.decode.StringCodec.decode(new byte[]{}, 131), "");

            count = Integer.parseInt(lookup(map, com.chi.lp.StringDecoder.decode(new byte[]{}, 197), app.common.util.text.decode.StringCodec.decode(new byte[]{}, 253)));
            position = Integer.parseInt(lookup(map, app.common.util.text.decode.StringCodec.decode(new byte[]{}, 235), com.chi.lp.StringDecoder.decode(new byte[]{}, 129)));
            priority = Integer.parseInt(lookup(map, app.common.util.text.decode.StringCodec.decode(new byte[]{}, 43), app.common.util.text.decode.StringCodec.decode(new byte[]{}, 67)));

        }
    }

    private String lookup(HashMap<String, String> map, String key, String defaultValue) {
        if (map.containsKey(key)) {
            return map.get(key);
        }

        return defaultValue;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public int getPriority() {
        return priority;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public int getCount() {
        return count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDescription() {
        return description;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getUrl() {
        return url;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
