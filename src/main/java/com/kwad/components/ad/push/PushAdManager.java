/*
 * Decides when preloaded push ads may be shown by tracking registered ads and live proxy pages.
 * attachAd subscribes this manager to an ad's lifecycle; onAdCreate then records the ad and, if
 * push is allowed for it, starts a PushTask that loads a push ad. Destroying the last live page,
 * or destroying an ad with a blocking style, calls dispatchIdleTasks, which asks every task to
 * schedule a show only while isIdle holds. onAdDestroy also lets each task start its own delayed
 * show when the destroyed ad is the one it was built for.
 */
package com.kwad.components.ad.push;

import com.kwad.components.core.proxy.ProxyPage;
import com.kwad.components.core.proxy.ProxyPageListener;
import com.kwad.components.core.proxy.ProxyPageManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import protect.runtime.strings.decode.impl.StringDecoder;

/**
 * PushAdManager在合适的时机触发PushTask{@link PushTask}
 */
public class PushAdManager implements com.kwad.components.core.internal.api.AdLifecycleListener {

    /**
     * Volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile PushAdManager sInstance;

    /**
     * Shared dummy value, because both WeakHashMaps serve as weak sets whose entries drop out once
     * the ad or page is garbage collected.
     */
    private static final Object sMarker = new Object();

    // 注册过的广告
    private Map<com.kwad.components.core.internal.api.InternalAd, Object> pendingAds = new WeakHashMap<>();
    // 存活的代理页面
    private Map<ProxyPage, Object> activeHolders = new WeakHashMap<>();

    // 存在这些样式的已注册广告时不展示Push
    private Set<Integer> pushStyles = new HashSet<>();

    /**
     * Forwards the untyped onCreated/onDestroyed callbacks to the typed page hooks, which keep
     * activeHolders in step with live pages.
     */
    private ProxyPageListener lifecycleListener = new ProxyPageListener() {
        @Override
        public final void onCreated(Object page) {
            onPageCreate((ProxyPage) page);
        }

        @Override
        public final void onDestroyed(Object page) {
            onPageDestroy((ProxyPage) page);
        }

        @Override
        public final void onPageCreate(ProxyPage holder) {
            super.onPageCreate(holder);
            activeHolders.put(holder, sMarker);
        }

        @Override
        public final void onPageDestroy(ProxyPage holder) {
            super.onPageDestroy(holder);
            activeHolders.remove(holder);
            if (activeHolders.isEmpty()) {
                dispatchIdleTasks();
            }
        }
    };

    /**
     * Subscribes to page events for the singleton's lifetime and fills the styles whose registered
     * ads block every push.
     */
    private PushAdManager() {
        ProxyPageManager.getInstance().addListener(lifecycleListener);
        pushStyles.add(2);
        pushStyles.add(3);
        pushStyles.add(13);
        pushStyles.add(6);
    }

    private List<PushTask> pushTasks = new ArrayList<>();

    private boolean isPushStyle(AdTemplate tpl) {
        if (tpl == null) {
            return false;
        }
        return pushStyles.contains(tpl.adStyle);
    }

    /**
     * Every ad is recorded so isIdle can see its style, but a task is created and its request
     * started only when canPushAd allows it.
     */
    private void registerAd(com.kwad.components.core.internal.api.InternalAd holder) {
        pendingAds.put(holder, sMarker);
        if (canPushAd(holder)) {
            PushTask pushTask = new PushTask(holder);
            pushTask.requestPush();
            pushTasks.add(pushTask);
        }
    }

    /**
     * Each task decides itself whether the destroyed ad is its own; the idle check reruns only for
     * a blocking style, since only then can this removal change isIdle.
     */
    private void unregisterAd(com.kwad.components.core.internal.api.InternalAd holder) {
        pendingAds.remove(holder);
        for (PushTask pushTask : pushTasks) {
            pushTask.onAdUpdated(holder);
        }
        if (isPushStyle(holder.getAdTemplate())) {
            dispatchIdleTasks();
        }
    }

    public static PushAdManager getInstance() {
        if (sInstance == null) {
            synchronized (PushAdManager.class) {
                if (sInstance == null) {
                    sInstance = new PushAdManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Example: one registered ad of style 3 gives false even with no live pages; with only other
     * styles it is true exactly when activeHolders is empty.
     */
    public final synchronized boolean isIdle() {
        for (com.kwad.components.core.internal.api.InternalAd registeredAd : pendingAds.keySet()) {
            if (isPushStyle(registeredAd.getAdTemplate())) {
                return false;
            }
        }
        return activeHolders.isEmpty();
    }

    /**
     * Only schedules; each task checks isIdle again when its posted runnable runs.
     */
    private synchronized void dispatchIdleTasks() {
        boolean idle = isIdle();
        Logger2.d(StringDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 179) + idle);
        if (idle) {
            for (PushTask pushTask : pushTasks) {
                pushTask.scheduleShow();
            }
        }
    }

    private static boolean canPushAd(com.kwad.components.core.internal.api.InternalAd holder) {
        if (!holder.supportPushAd()) {
            return false;
        }
        return AdInfoUtils.isPushAdEnabled(AdInfoHelper.getAdInfo(holder.getAdTemplate()));
    }

    @Override
    public final void onAdCreate(com.kwad.components.core.internal.api.InternalAd holder) {
        registerAd(holder);
    }

    @Override
    public final void onAdDestroy(com.kwad.components.core.internal.api.InternalAd holder) {
        unregisterAd(holder);
        detachAd(holder);
    }

    /**
     * Without this the ad's lifecycle callbacks never reach this manager, so it is never
     * registered; null is ignored.
     */
    public final void attachAd(com.kwad.components.core.internal.api.InternalAd holder) {
        if (holder != null) {
            holder.addAdLifecycleListener(this);
        }
    }

    public final void detachAd(com.kwad.components.core.internal.api.InternalAd holder) {
        if (holder != null) {
            holder.removeAdLifecycleListener(this);
        }
    }

    /**
     * Called by a task once its dialog is dismissed, so later dispatches skip it.
     */
    public final void removeTask(PushTask task) {
        if (task != null) {
            pushTasks.remove(task);
        }
    }
}
