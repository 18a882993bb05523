// Stand-in for the ad SDK's int config item.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class IntConfigItem extends ConfigItem<Integer> {
    public IntConfigItem(String key, Integer defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void readFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            setValue(json.optInt(getKey(), getDefaultValue()));
        }
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        setValue(preferences.getInt(getKey(), getDefaultValue()));
    }

    @Override
    public void saveToEditor(SharedPreferences.Editor editor) {
        editor.putInt(getKey(), getValue());
    }
}
