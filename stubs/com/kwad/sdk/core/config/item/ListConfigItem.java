// Stand-in for the ad SDK's string-list config item (a JSON array on the server, a JSON string in preferences).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ListConfigItem extends ConfigItem<List<String>> {
    public ListConfigItem(String key, List<String> defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void readFromJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            setValue(toList(json.optJSONArray(getKey())));
        }
    }

    @Override
    public void readFromPreferences(SharedPreferences preferences) {
        try {
            String stored = preferences.getString(getKey(), null);
            if (stored != null) {
                setValue(toList(new JSONArray(stored)));
            }
        } catch (Exception ignored) {
            // a broken stored value keeps the current one
        }
    }

    @Override
    public void saveToEditor(SharedPreferences.Editor editor) {
        editor.putString(getKey(), new JSONArray(getValue()).toString());
    }

    private List<String> toList(JSONArray array) {
        if (array == null) {
            return getDefaultValue();
        }
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
