/*
 * Exposes a DownloadController through the Bridge protocol, where integer keys name actions and
 * values. call and dispatch both map action codes to the four setters, values packs every getter
 * result into a ValueSet snapshot, and apply routes to dispatch. Each getter and setter forwards
 * to the wrapped controller and falls back to 0, false, null or a no-op when it is null. A bridge
 * built around null therefore still answers every request.
 */
package com.bytedance.sdk.openadsdk.api.download;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadController;

import java.util.function.Function;

import vendor.proto.value.set.builder.impl.AdHelper;

import org.json.JSONObject;

public class DownloadControllerBridge implements Bridge, Function {

    /**
     * Wrapped controller, set once in the constructor; it may be null, in which case every
     * accessor returns its default.
     */
    private DownloadController controller;

    public DownloadControllerBridge(DownloadController controller) {
        this.controller = controller;
    }

    /**
     * Takes the action as type and reads the new value from args under a key for that action.
     * 223311 sets the download mode from 223320, 223312 the link mode from 223321, 223313 the
     * compliance-dialog flag from 223322, and 223317 the new-activity flag from 223323. Null args
     * and unlisted codes do nothing, and the result is null whatever valueType asks for.
     */
    @Override
    public <T> T call(int type, ValueSet args, Class<T> valueType) {
        switch (type) {
            case 223311:
                if (args != null) {
                    setDownloadMode(args.objectValue(223320, Integer.class));
                }
                break;
            case 223312:
                if (args != null) {
                    setLinkMode(args.objectValue(223321, Integer.class));
                }
                break;
            case 223313:
                if (args != null) {
                    setEnableShowComplianceDialog(args.objectValue(223322, Boolean.class));
                }
                break;
            case 223317:
                if (args != null) {
                    setEnableNewActivity(args.objectValue(223323, Boolean.class));
                }
                break;
        }
        return null;
    }

    /**
     * Handles the same actions as call, but reads the action code from the map itself under key
     * -99999987. One extra code, -99999986, returns the values snapshot as a SparseArray instead
     * of null. A null map returns null before any conversion.
     */
    public Object dispatch(SparseArray<Object> arg) {
        if (arg == null) {
            return null;
        }
        // Converts the raw map into a ValueSet so the action code and its argument can be read by
        // key.
        ValueSet args = AdHelper.from(arg).build();
        switch (args.intValue(-99999987)) {
            case 223311:
                if (args != null) {
                    setDownloadMode(args.objectValue(223320, Integer.class));
                }
                return null;
            case 223312:
                if (args != null) {
                    setLinkMode(args.objectValue(223321, Integer.class));
                }
                return null;
            case 223313:
                if (args != null) {
                    setEnableShowComplianceDialog(args.objectValue(223322, Boolean.class));
                }
                return null;
            case -99999986:
                return values().sparseArray();
            case 223317:
                if (args != null) {
                    setEnableNewActivity(args.objectValue(223323, Boolean.class));
                }
                return null;
            // Any code not listed above returns null without touching the controller.
            default:
                return null;
        }
    }

    @Override
    public ValueSet values() {
        AdHelper builder = AdHelper.create();

        builder.putInt(223300, getLinkMode());//getLinkMode
        builder.putInt(223301, getDownloadMode());//getDownloadMode
        builder.putBoolean(223302, isEnableBackDialog());//isEnableBackDialog
        builder.putBoolean(223303, isAddToDownloadManage());//isAddToDownloadManage
        builder.putBoolean(223304, isEnableMultipleDownload());//isEnableMultipleDownload
        builder.putInt(223305, getDownloadChunkCount());//getDowloadChunkCount
        builder.putObject(223306, getExtraClickOperation());//getExtraClickOperation
        builder.putBoolean(223307, shouldUseNewWebView());//shouldUseNewWebView
        builder.putInt(223308, getInterceptFlag());//getInterceptFlag
        builder.putObject(223309, getExtraJson());//getExtraJson
        builder.putObject(2233010, getExtraObject());//getExtraObject
        builder.putObject(223309, getExtraJson());//getExtraJson
        builder.putBoolean(223314, enableShowComplianceDialog());//enableShowComplianceDialog
        builder.putBoolean(223315, isAutoDownloadOnCardShow());//isAutoDownloadOnCardShow
        builder.putBoolean(223316, enableNewActivity());//enableNewActivity
        builder.putBoolean(223318, enableAH());//enableAH
        builder.putBoolean(223319, enableAM());//enableAM
        return builder.build();
    }

    @Override
    public Object apply(Object o) {
        return dispatch((SparseArray<Object>) o);
    }

    public int getLinkMode() {
        // Getters from here on return the controller's value, or 0, false or null when no
        // controller is wrapped.
        return controller != null ? controller.getLinkMode() : 0;
    }

    public int getDownloadMode() {
        return controller != null ? controller.getDownloadMode() : 0;
    }

    public boolean isEnableBackDialog() {
        return controller != null ? controller.isEnableBackDialog() : false;
    }

    public boolean isAddToDownloadManage() {
        return controller != null ? controller.isAddToDownloadManage() : false;
    }

    public boolean isEnableMultipleDownload() {
        return controller != null ? controller.isEnableMultipleDownload() : false;
    }

    public int getDownloadChunkCount() {
        return controller != null ? controller.getDowloadChunkCount() : 0;
    }

    public Object getExtraClickOperation() {
        return controller != null ? controller.getExtraClickOperation() : null;
    }

    public boolean shouldUseNewWebView() {
        return controller != null ? controller.shouldUseNewWebView() : false;
    }

    public int getInterceptFlag() {
        return controller != null ? controller.getInterceptFlag() : 0;
    }

    public JSONObject getExtraJson() {
        return controller != null ? controller.getExtraJson() : null;
    }

    public Object getExtraObject() {
        return controller != null ? controller.getExtraObject() : null;
    }

    public boolean enableShowComplianceDialog() {
        return controller != null ? controller.enableShowComplianceDialog() : false;
    }

    public boolean isAutoDownloadOnCardShow() {
        return controller != null ? controller.isAutoDownloadOnCardShow() : false;
    }

    public boolean enableNewActivity() {
        return controller != null ? controller.enableNewActivity() : false;
    }

    public boolean enableAH() {
        return controller != null ? controller.enableAH() : false;
    }

    public boolean enableAM() {
        return controller != null ? controller.enableAM() : false;
    }

    /**
     * Setters from here on silently drop the value when no controller is wrapped.
     */
    public void setDownloadMode(int mode) {
        if (controller != null) {
            controller.setDownloadMode(mode);
        }
    }

    public void setLinkMode(int mode) {
        if (controller != null) {
            controller.setLinkMode(mode);
        }
    }

    public void setEnableShowComplianceDialog(boolean mode) {
        if (controller != null) {
            controller.setEnableShowComplianceDialog(mode);
        }
    }

    public void setEnableNewActivity(boolean mode) {
        if (controller != null) {
            controller.setEnableNewActivity(mode);
        }
    }
}
