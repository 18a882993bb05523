// Stand-in for the ad SDK's string config item whose value may be null (no value sent keeps the default).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class NullableStringConfigItem extends ConfigItem<String> {
    private final boolean persisted;

    public NullableStringConfigItem(String key, String defaultValue) {
        this(key, defaultValue, true);
    }

    public NullableStringConfigItem(String key, String defaultValue, boolean persisted) {
        super(key, defaultValue);
        this.persisted = persisted;
    }

    @Override
    public void readFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            setValue(json.isNull(getKey()) ? getDefaultValue() : json.optString(getKey()));
        }
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        if (persisted) {
            setValue(preferences.getString(getKey(), getDefaultValue()));
        }
    }

    @Override
    public void saveToEditor(SharedPreferences.Editor editor) {
        if (persisted) {
            editor.putString(getKey(), getValue());
        }
    }
}
