// Stand-in for the ad SDK's boolean config item.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class BooleanConfigItem extends ConfigItem<Boolean> {
    public BooleanConfigItem(String key) {
        this(key, false);
    }

    public BooleanConfigItem(String key, Boolean defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void readFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            setValue(json.optBoolean(getKey(), getDefaultValue()));
        }
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        setValue(preferences.getBoolean(getKey(), getDefaultValue()));
    }

    @Override
    public void saveToEditor(SharedPreferences.Editor editor) {
        editor.putBoolean(getKey(), getValue());
    }
}
