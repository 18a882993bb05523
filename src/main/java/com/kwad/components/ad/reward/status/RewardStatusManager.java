/*
 * Holds one process-wide reward status model, shared by the reward page and the web page handlers.
 * updateStatus stores a model, fires the extra-reward verify callback and report the first time
 * the status reaches STATUS_VERIFIED, and pushes the status to each still-live registered
 * RewardStatusJsHandler. setStatus edits the shared model in place and routes through
 * updateStatus. notifyRewardShown shows a toast at most once while the status is verified. reset
 * clears the status, both once-flags and the caller context, so the next ad starts fresh.
 */
package com.kwad.components.ad.reward.status;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.ByteStrings;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.core.webview.jshandler.RewardStatusJsHandler;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.codec.runtime.decode.impl.StringDecoder;

public class RewardStatusManager {
    private static volatile RewardStatusManager instance;
    /**
     * Weak references let registered handlers be collected; the copy-on-write list allows cleared
     * entries to be removed while updateStatus iterates.
     */
    private List<WeakReference<RewardStatusJsHandler>> callbacks = new CopyOnWriteArrayList();
    private RewardCallerContext callerContext;
    /**
     * Guards the toast in notifyRewardShown; only reset clears it.
     */
    private volatile boolean resumeHandled = false;
    @Nullable
    private RewardInfoModel status;
    /**
     * Makes the verify callback and report fire once per reset cycle, even when a verified status
     * is set repeatedly.
     */
    private volatile boolean verifyNotified = false;

    private RewardStatusManager() {
    }

    /**
     * Double-checked locking; the volatile field makes other threads see a fully built instance.
     */
    public static RewardStatusManager getInstance() {
        if (instance == null) {
            synchronized (RewardStatusManager.class) {
                if (instance == null) {
                    instance = new RewardStatusManager();
                }
            }
        }
        return instance;
    }

    private synchronized boolean isStatusVerified() {
        boolean verified;
        verified = true;
        // Verified only when a status exists and its code equals STATUS_VERIFIED.
        if (this.status == null || this.status.statusCode != RewardInfoModel.STATUS_VERIFIED) {
            verified = false;
        }
        return verified;
    }

    private boolean isNeoScan() {
        if (this.callerContext == null) {
            return false;
        }
        AdGlobalConfigInfo adGlobalConfigInfo = this.callerContext.mAdResultData.adGlobalConfigInfo;
        // A missing caller context or missing global config counts as not neo-scan.
        return adGlobalConfigInfo != null && adGlobalConfigInfo.neoPageType == 1;
    }

    public final synchronized void updateStatus(AdTemplate adTemplate, RewardInfoModel rewardInfoModel) {
        if (adTemplate == null) {
            return;
        }
        // rewardInfoModel is dereferenced here, so callers must pass a non-null model.
        Logger2.d(StringDecoder.decode(new byte[]{}, 164), new StringBuilder(StringDecoder.decode(new byte[]{}, 161)).append(rewardInfoModel.toJson().toString()).toString());
        this.status = rewardInfoModel;
        // Example: the first verified update sets verifyNotified, notifies the listener registered
        // under the template's unique id and sends the report; a second verified update skips
        // both.
        if (this.status.statusCode == RewardInfoModel.STATUS_VERIFIED && !this.verifyNotified) {
            this.verifyNotified = true;
            RewardCallbacks.notifyExtraRewardVerify(this.status, com.kwad.components.ad.reward.listener.RewardListenerRegistry.getListener(adTemplate.getUniqueId()));
            AdLog.reportRewardVerify(adTemplate, isNeoScan());
        }
        // Each live handler receives the model from getOrCreateStatus, which after the assignment
        // above is the model just stored.
        for (WeakReference<RewardStatusJsHandler> weakReference : this.callbacks) {
            if (weakReference.get() == null) {
                this.callbacks.remove(weakReference);
            } else {
                JsonResponseItem currentStatus = getOrCreateStatus();
                Logger2.d(ByteStrings.decode(new byte[]{}, 107), new StringBuilder(StringDecoder.decode(new byte[]{}, 1)).append(currentStatus.toJson().toString()).toString());
                weakReference.get().sendStatus(currentStatus);
            }
        }
    }

    public final synchronized void setStatus(AdTemplate adTemplate, int i) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 67), new StringBuilder(ByteStrings.decode(new byte[]{}, 129)).append(i).toString());
        // When the caller context already reports the reward verified, a request to return to
        // STATUS_NONE is only logged; any other code, or no caller context, updates the shared
        // model.
        if (this.callerContext == null || !this.callerContext.isRewardVerified() || i != RewardInfoModel.STATUS_NONE) {
            RewardInfoModel currentStatus = getInstance().getOrCreateStatus();
            // Mutates the shared instance, so any holder of the earlier reference sees the new
            // code.
            currentStatus.setStatus(i);
            getInstance().updateStatus(adTemplate, currentStatus);
        } else {
            Logger2.d(StringDecoder.decode(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 81));
        }
    }

    @NonNull
    public final synchronized RewardInfoModel getOrCreateStatus() {
        // Lazily creates a model with statusCode 0, so callers always receive a non-null status.
        if (this.status == null) {
            this.status = RewardCallbacks.createStatus();
            this.status.statusCode = 0;
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 168), new StringBuilder(ByteStrings.decode(new byte[]{}, 59)).append(this.status.statusCode).toString());
        return this.status;
    }

    public final synchronized void reset() {
        this.status = null;
        this.resumeHandled = false;
        this.verifyNotified = false;
        this.callerContext = null;
    }

    public final void notifyRewardShown(Context context) {
        boolean isStatusVerified = isStatusVerified();
        Logger2.d(ByteStrings.decode(new byte[]{}, 131), new StringBuilder(StringDecoder.decode(new byte[]{}, 201)).append(isStatusVerified).append(StringDecoder.decode(new byte[]{}, 15)).append(this.resumeHandled).toString());
        // Example: verified and not yet handled sets the flag and shows one toast; later calls
        // show nothing until reset.
        if (!this.resumeHandled && isStatusVerified) {
            this.resumeHandled = true;
            ToastUtil.showToast(context, ByteStrings.decode(new byte[]{}, 222));
        }
    }

    public final void setCallerContext(RewardCallerContext rewardCallerContext) {
        this.callerContext = rewardCallerContext;
    }

    public final void addCallback(RewardStatusJsHandler handler) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 194), new StringBuilder(ByteStrings.decode(new byte[]{}, 26)).append(handler).toString());
        if (handler != null) {
            this.callbacks.add(new WeakReference<>(handler));
        }
    }
}
