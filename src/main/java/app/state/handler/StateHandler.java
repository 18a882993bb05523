/*
 * A base handler that forwards lifecycle events to an AdItem, logs each one with the subclass
 * name, and keeps per-item data in a SparseArray keyed by the item's state key. onDataReceived
 * stores a non-null model under that key, and onFinished and dispatchRequest remove it. The
 * errorShown flag links calls: onSuspended sets it, so a later onFinished on the one matched item
 * type skips notifyError. getValue clears the flag again when the type last recorded by
 * handleEnter matches, so handleEnter must run before that reset can happen.
 */
package app.state.handler;

import android.util.SparseArray;

import com.chi.lp.StringDecoder;

import ad.overlay.AdItem;
import ad.overlay.EventRecord;
import app.ad.view.NativeAdData;
import app.assets.archive.Logger2;
import app.text.codec.core.impl.TextDecoder;

/**
 * 状态执行器基类
 */
public class StateHandler {
    private String logTag = StateHandler.class.getSimpleName();

    /**
     * Only onSuspended sets this to true; while it is true, onFinished for the matched type sends
     * no error callback. Only getValue clears it, and only under its type check.
     */
    private boolean errorShown = false;//标记异常是否已回调
    /**
     * Holds the type of the last item given to handleEnter; getValue compares against it.
     */
    private String currentType = "";
    /**
     * 按键保存的回调数据
     */
    private SparseArray<Object> values;

    public StateHandler() {
        values = new SparseArray<>();
    }

    /**
     * 移除对应值
     */
    public void removeValue(int key) {
        // Removes the entry only when a non-null value is stored; otherwise it just logs the miss,
        // so removing an absent key changes nothing.
        if (values != null && values.get(key) != null) {
            values.remove(key);
            Logger2.debugWithStack(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{},90) + key + StringDecoder.decode(new byte[]{},122) + values.size());
        } else {
            Logger2.debugWithStack(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{},194) + key);
        }
    }

    /**
     * 返回对应值
     */
    public Object getValue(int key) {
        // When the last entered type matches, reading a value also clears errorShown, which lets
        // onFinished send its error callback again.
        if (currentType.equals(StringDecoder.decode(new byte[]{},101))) {
            errorShown = false;
        }
        return values != null ? values.get(key) : null;
    }

    public void handleEnter(AdItem info) {
        if (info == null) {
            return;
        }
        // The type is recorded before notifying, so a getValue made during or after the callback
        // sees this item's type.
        currentType = info.getType();
        Logger2.debugWithStack(logTag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{},191));
        info.notifyEnter();
    }

    public void handleRequest(NativeAdData info) {
        AdItem adItem = info.getAdParam();
        if (adItem == null) {
            return;
        }
        Logger2.debugWithStack(logTag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{},54));
        // Passes the whole NativeAdData on to the AdItem it wraps.
        adItem.notifyRequest(info);
    }

    public void handleResume(AdItem info) {
        if (info == null) {
            return;
        }
        Logger2.debugWithStack(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{},17));
        info.notifyResume();
    }

    public void onFinished(AdItem info) {
        if (info == null) {
            return;
        }
        Logger2.debugWithStack(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{},248));
        String type = info.getType();
        // Items of any other type always get notifyFinished. The matched type gets notifyError
        // instead, unless onSuspended already set errorShown. For example, calling onSuspended and
        // then onFinished on a matched item gives one notifyFinished and no notifyError.
        if (!TextDecoder.decode(new byte[]{},20).equals(type)) {
            info.notifyFinished();
        } else if (!errorShown) {//避免重复回调
            info.notifyError(TextDecoder.decode(new byte[]{},118), StringDecoder.decode(new byte[]{},64));
        }
        // For any non-null item, resources are released and the stored value is dropped, whichever
        // callback fired above.
        info.releaseResources();//资源主动销毁
        removeValue(info.getStateKey());
    }

    public void onCancel(AdItem info) {
        if (info == null) {
            return;
        }
        Logger2.debugWithStack(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{},29));
        info.notifyCancel();
    }

    public void putValue(int key, Object value) {
        // Any value already under the same key is overwritten, so the logged size only grows for
        // new keys.
        values.put(key, value);
        Logger2.debugWithStack(logTag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{},193) + key + TextDecoder.decode(new byte[]{},145) + values.size());
    }

    public void dispatchRequest(AdItem info, EventRecord model) {
        if (info == null) {
            return;
        }
        // The stored data is dropped before the event is reported, so getValue returns null for
        // this key afterwards.
        removeValue(info.getStateKey());
        info.reportEvent(model);
    }


    public void onDataReceived(AdItem info, Object model) {
        if (info == null) {
            return;
        }
        Logger2.debugWithStack(logTag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{},197));
        // A null model leaves any earlier stored value in place; the item is notified either way.
        if (model != null) {
            putValue(info.getStateKey(), model);
        }
        info.notifyDataReceived();
    }

    public void onRequestFailed(AdItem info, EventRecord model) {
        if (info == null) {
            return;
        }
        Logger2.debugWithStack(logTag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{},144) + model.getCategory() + StringDecoder.decode(new byte[]{},185) + model.getAction());
        // The failure event is reported first, and then the item is told of it with the event's
        // label and session id.
        info.reportEvent(model);
        info.notifyFailed(model.getLabel(),model.sessionId);
    }

    public void onSuspended(AdItem info) {
        if (info == null) {
            return;
        }
        Logger2.debugWithStack(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{},37));
        // Finish is notified here, so the flag set next stops a following onFinished from adding
        // an error callback for the matched type.
        info.notifyFinished();
        errorShown = true;
    }
}
