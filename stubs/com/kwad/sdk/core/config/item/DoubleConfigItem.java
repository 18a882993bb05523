// Stand-in for the ad SDK's double config item (kept in preferences as its bit pattern).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class DoubleConfigItem extends ConfigItem<Double> {
    public DoubleConfigItem(String key, Double defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void readFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            setValue(json.optDouble(getKey(), getDefaultValue()));
        }
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        setValue(Double.longBitsToDouble(preferences.getLong(getKey(), Double.doubleToLongBits(getDefaultValue()))));
    }

    @Override
    public void saveToEditor(SharedPreferences.Editor editor) {
        editor.putLong(getKey(), Double.doubleToLongBits(getValue()));
    }
}
