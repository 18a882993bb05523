// Stand-in for the ad SDK's config item of any JSON value type; it lives only as long as the process
// (no default, nothing saved).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class GenericConfigItem<T> extends ConfigItem<T> {
    public GenericConfigItem(String key) {
        super(key, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            setValue((T) json.opt(getKey()));
        }
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
    }

    @Override
    public void saveToEditor(SharedPreferences.Editor editor) {
    }
}
