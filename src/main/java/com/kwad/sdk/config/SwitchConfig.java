/*
 * Records a set of device switches (wifi, bluetooth, GPS, cellular, adb, developer mode, airplane
 * mode) as integers and converts them to and from JSON. The constructor fills in only the adb
 * flag, by reading a secure system setting. Callers set the other switches through the public
 * setters, or parseJson overwrites all of them. Each setter maps a boolean through toSwitchValue,
 * so a field reads 0 when never recorded, 1 when on and 2 when off.
 */
package com.kwad.sdk.config;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.JsonResponseItem;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.codec.impl.AdOpenCallback;

import org.json.JSONObject;

public final class SwitchConfig extends JsonResponseItem implements JsonModel {

    /**
     * 0 is the unset default and is distinct from the 1 and 2 written by the setters. A reader can
     * therefore tell a switch that was never checked from one that is off.
     */
    public int wifiEnabled = 0;
    public int bluetoothEnabled = 0;
    public int gpsEnabled = 0;
    public int cellularEnabled = 0;
    public int adbEnabled = 0;
    public int developerMode = 0;
    public int airplaneMode = 0;

    /**
     * A null object keeps the current values. A missing key becomes 0, the same as unset, because
     * optInt gets no fallback here.
     */
    private void readFromJson(SwitchConfig switchConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        switchConfig.wifiEnabled = json.optInt(StringDecoder.decode(new byte[]{}, 56));
        switchConfig.bluetoothEnabled = json.optInt(AdOpenCallback.decode(new byte[]{}, 64));
        switchConfig.gpsEnabled = json.optInt(StringDecoder.decode(new byte[]{}, 45));
        switchConfig.cellularEnabled = json.optInt(StringDecoder.decode(new byte[]{}, 179));
        switchConfig.adbEnabled = json.optInt(AdOpenCallback.decode(new byte[]{}, 100));
        switchConfig.developerMode = json.optInt(StringDecoder.decode(new byte[]{}, 74));
        switchConfig.airplaneMode = json.optInt(StringDecoder.decode(new byte[]{}, 97));
        super.afterParseJson(json);
    }

    private static JSONObject writeToJson(SwitchConfig switchConfig, JSONObject json) {
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 26), switchConfig.wifiEnabled);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 182), switchConfig.bluetoothEnabled);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 14), switchConfig.gpsEnabled);
        JsonUtils.putValue(json, AdOpenCallback.decode(new byte[]{}, 124), switchConfig.cellularEnabled);
        JsonUtils.putValue(json, AdOpenCallback.decode(new byte[]{}, 18), switchConfig.adbEnabled);
        JsonUtils.putValue(json, AdOpenCallback.decode(new byte[]{}, 174), switchConfig.developerMode);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 227), switchConfig.airplaneMode);
        return json;
    }

    /**
     * A null context skips the lookup and leaves adbEnabled at 0, and any failure while reading
     * the setting is swallowed with the same result. A setting value above 0 becomes 1. A value of
     * 0, or an absent setting (the getInt fallback), becomes 2.
     */
    public SwitchConfig(Context context) {
        if (context != null) {
            try {
                setAdbEnabled(Settings.Secure.getInt(context.getContentResolver(),
                        StringDecoder.decode(new byte[]{}, 214), 0) > 0);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Private and called only from the constructor, which is the one place this flag is filled
     * from the device.
     */
    private void setAdbEnabled(boolean enable) {
        this.adbEnabled = toSwitchValue(enable);
    }

    public void setWifiEnabled(boolean enable) {
        this.wifiEnabled = toSwitchValue(enable);
    }

    public void setBluetoothEnabled(boolean enable) {
        this.bluetoothEnabled = toSwitchValue(enable);
    }

    public void setGpsEnabled(boolean enable) {
        this.gpsEnabled = toSwitchValue(enable);
    }

    public void setDeveloperMode(boolean enable) {
        this.developerMode = toSwitchValue(enable);
    }

    public void setAirplaneMode(boolean enable) {
        this.airplaneMode = toSwitchValue(enable);
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        readFromJson(this, json);
        super.afterParseJson(json);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = writeToJson(this, new JSONObject());
        super.afterToJson(json);
        return json;
    }

    // 1 = on, 2 = off
    private static int toSwitchValue(boolean enable) {
        // Example: setWifiEnabled(false) stores 2, not 0, so an explicit off differs from a field
        // that was never set.
        return enable ? 1 : 2;
    }
}
