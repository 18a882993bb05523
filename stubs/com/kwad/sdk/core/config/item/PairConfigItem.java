// Stand-in for the ad SDK's key/value config item: a JSON object on the server, kept as its JSON text.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class PairConfigItem extends ConfigItem<String> {
    public PairConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void readFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            JSONObject pairs = json.optJSONObject(getKey());
            setValue(pairs == null ? json.optString(getKey(), getDefaultValue()) : pairs.toString());
        }
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        setValue(preferences.getString(getKey(), getDefaultValue()));
    }

    @Override
    public void saveToEditor(SharedPreferences.Editor editor) {
        editor.putString(getKey(), getValue());
    }
}
