// Stand-in for the ad SDK's float config item.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class FloatConfigItem extends ConfigItem<Float> {
    public FloatConfigItem(String key, Float defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void readFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            setValue((float) json.optDouble(getKey(), getDefaultValue()));
        }
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        setValue(preferences.getFloat(getKey(), getDefaultValue()));
    }

    @Override
    public void saveToEditor(SharedPreferences.Editor editor) {
        editor.putFloat(getKey(), getValue());
    }
}
