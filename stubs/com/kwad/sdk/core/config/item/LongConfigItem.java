// Stand-in for the ad SDK's long config item.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class LongConfigItem extends ConfigItem<Long> {
    public LongConfigItem(String key) {
        this(key, 0L);
    }

    public LongConfigItem(String key, Long defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void readFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            setValue(json.optLong(getKey(), getDefaultValue()));
        }
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        setValue(preferences.getLong(getKey(), getDefaultValue()));
    }

    @Override
    public void saveToEditor(SharedPreferences.Editor editor) {
        editor.putLong(getKey(), getValue());
    }
}
