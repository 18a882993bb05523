/*
 * Exposes a DownloadEventConfig through the Bridge protocol using integer keys. call and dispatch
 * turn two action codes into setDownloadScene and setRefer. values gathers the labels, tags, flags
 * and JSON from every getter into a ValueSet, and apply forwards to dispatch. A null config is
 * tolerated: getters return null, 0 or false, and setters do nothing.
 */
package com.bytedance.sdk.openadsdk.api.download;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadEventConfig;

import java.util.function.Function;

import vendor.proto.value.set.builder.impl.AdHelper;

import org.json.JSONObject;

public class DownloadEventConfigBridge implements Bridge, Function {

    /**
     * Wrapped config, fixed at construction and possibly null.
     */
    private DownloadEventConfig config;

    public DownloadEventConfigBridge(DownloadEventConfig config) {
        this.config = config;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> valueType) {
        // Action 223515 sets the download scene from key 223516, and 223517 sets the refer string
        // from key 223518; other codes or null args change nothing, and null is returned in every
        // case.
        switch (type) {
            case 223515:
                if (args != null) {
                    setDownloadScene(args.objectValue(223516, Integer.class));
                }
                break;
            case 223517:
                if (args != null) {
                    setRefer(args.objectValue(223518, String.class));
                }
                break;
        }

        return null;
    }

    /**
     * Reads the action code from the map under key -99999987. Besides the two setter actions, code
     * -99999986 returns the values snapshot as a SparseArray; a null map or any other code returns
     * null.
     */
    public Object dispatch(SparseArray<Object> arg) {
        if (arg == null) {
            return null;
        }
        // Converts the raw map into a ValueSet so the action code and argument can be read with
        // typed accessors.
        ValueSet args = AdHelper.from(arg).build();
        switch (args.intValue(-99999987)) {
            case 223515:
                if (args != null) {
                    setDownloadScene(args.objectValue(223516, Integer.class));
                }
                return null;
            case 223517:
                if (args != null) {
                    setRefer(args.objectValue(223518, String.class));
                }
                return null;
            case -99999986:
                return values().sparseArray();
            default:
                return null;
        }
    }

    @Override
    public ValueSet values() {
        AdHelper builder = AdHelper.create();
        builder.putString(223500, getRefer());//getRefer
        builder.putString(223501, getClickButtonTag());//getClickButtonTag
        builder.putString(223502, getClickItemTag());//getClickItemTag
        builder.putString(223503, getClickLabel());//getClickLabel
        builder.putString(223504, getClickStartLabel());//getClickStartLabel
        builder.putString(223505, getClickPauseLabel());//getClickPauseLabel
        builder.putString(223506, getClickContinueLabel());//getClickContinueLabel
        builder.putString(223507, getClickInstallLabel());//getClickInstallLabel
        builder.putString(223508, getStorageDenyLabel());//getStorageDenyLabel
        builder.putObject(223509, getExtraEventObject());//getExtraEventObject
        builder.putInt(223510, getDownloadScene());//getDownloadScene
        builder.putBoolean(223511, isEnableClickEvent());//isEnableClickEvent
        builder.putBoolean(223512, isEnableV3Event());//isEnableV3Event
        builder.putObject(223513, getExtraJson());//getExtraJson
        builder.putObject(223514, getParamsJson());//getParamsJson

        return builder.build();
    }

    @Override
    public Object apply(Object o) {
        return dispatch((SparseArray<Object>) o);
    }

    public String getRefer() {
        // Each getter from here on returns the config's value, or null, 0 or false when no config
        // is wrapped.
        return config != null ? config.getRefer() : null;
    }

    public String getClickButtonTag() {
        return config != null ? config.getClickButtonTag() : null;
    }

    public String getClickItemTag() {
        return config != null ? config.getClickItemTag() : null;
    }

    public String getClickLabel() {
        return config != null ? config.getClickLabel() : null;
    }

    public String getClickStartLabel() {
        return config != null ? config.getClickStartLabel() : null;
    }

    public String getClickPauseLabel() {
        return config != null ? config.getClickPauseLabel() : null;
    }

    public String getClickContinueLabel() {
        return config != null ? config.getClickContinueLabel() : null;
    }

    public String getClickInstallLabel() {
        return config != null ? config.getClickInstallLabel() : null;
    }

    public String getStorageDenyLabel() {
        return config != null ? config.getStorageDenyLabel() : null;
    }

    public Object getExtraEventObject() {
        return config != null ? config.getExtraEventObject() : null;
    }

    /**
     * Scene defaults to 0 when there is no config, and that 0 is what values reports under 223510.
     */
    public int getDownloadScene() {
        return config != null ? config.getDownloadScene() : 0;
    }

    public boolean isEnableClickEvent() {
        return config != null ? config.isEnableClickEvent() : false;
    }

    public boolean isEnableV3Event() {
        return config != null ? config.isEnableV3Event() : false;
    }

    public JSONObject getExtraJson() {
        return config != null ? config.getExtraJson() : null;
    }

    public JSONObject getParamsJson() {
        return config != null ? config.getParamsJson() : null;
    }

    /**
     * Both setters drop the value when no config is wrapped, so call and dispatch have no effect
     * in that case.
     */
    public void setDownloadScene(int scene) {
        if (config != null) {
            config.setDownloadScene(scene);
        }
    }

    public void setRefer(String refer) {
        if (config != null) {
            config.setRefer(refer);
        }
    }
}
