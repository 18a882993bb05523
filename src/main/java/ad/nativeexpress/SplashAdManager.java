/*
 * Shows splash ads from the com.qq.e SDK in two ways. loadAndShow inflates an overlay into the
 * current activity and fetches and shows an ad at once. preloadAd fetches an ad into a cache keyed
 * by item id, and showCachedAd later shows it inside an ActivityBridge. Both paths share the
 * overlay, container, countdown view, listener and the isLoading and shown flags, so only one
 * splash is tracked at a time; dismissAd or clearAdView ends either path by removing the overlay,
 * cancelling the timeout and clearing isLoading.
 */
package ad.nativeexpress;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chi.lp.TextCodec;
import com.jcx.SharpMag.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import ad.overlay.ActivityBridge;
import ad.overlay.AdOverlayManager;
import ad.overlay.AdItem;
import app.assets.archive.Logger2;
import app.toast.AdLifecycleHelper;
import app.notice.xml.RemoteConfig2;
import app.text.codec.crypto.strings.StringDecoder;

/**
 * Events go to the current AdItem listener when one is set; otherwise the direct path reports them
 * through AdItem.report under posId.
 */
public class SplashAdManager extends BidResultReporter {

    /**
     * Preloaded ads keyed by AdItem id. preloadAd adds entries and showCachedAd removes them after
     * use; a lookup of an absent id returns null.
     */
    private final SparseArray<SplashAD> adCache;
    /**
     * Holds the most recently constructed manager, because every constructor call overwrites it.
     */
    private static SplashAdManager instance;
    private TextView countdownView;
    /**
     * Set by the preload path's onADPresent and read in its onADDismissed, which then calls
     * listener.onShown once and clears the flag.
     */
    private boolean presented = false;
    /**
     * Receives ad callbacks once showAdInLayout assigns it; while it is null, direct-path events
     * are reported through AdItem.report instead.
     */
    private AdItem listener = null;
    private String posId = "";
    private RelativeLayout overlay;
    /**
     * True from loadAndShow or showAdInLayout until clearAdView; the timeout and the CLOSED report
     * both check it.
     */
    public boolean isLoading = false;
    private ViewGroup container;
    /**
     * Set when the direct-path ad presents and not reset in this class, so dismissAd can report
     * CLOSED only for an ad that appeared.
     */
    private boolean shown = false;

    /**
     * Bound to the looper of the constructing thread, which then runs the delayed dismissRunnable.
     */
    private final Handler handler;
    // Closes the splash if it is still showing when the timeout fires.
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            // If a dismissal already cleared isLoading, the timeout does nothing.
            if (isLoading) {
                dismissAd();
            }
        }
    };

    public SplashAdManager() {
        this.adCache = new SparseArray<>();
        this.handler = new Handler();
        instance = this;
    }


    /**
     * Creating a manager is enough here because the constructor stores itself in instance.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            new SplashAdManager();
        }
        return instance;
    }


    /**
     * Builds a SplashAD whose listener forwards SDK events to the listener or to AdItem.report,
     * then fetches the ad and shows it into adContainer immediately.
     */
    private void loadSplashAd(final Activity activity, final ViewGroup adContainer, final String posId) {
        SplashAD splashAD = new SplashAD(activity, posId, new SplashADListener() {

            public void onADDismissed() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 226), StringDecoder.decode(new byte[]{}, 77));
                dismissAd();
            }

            public void onNoAD(AdError adError) {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 8), TextCodec.decode(new byte[]{}, 133) + adError.getErrorCode() + TextCodec.decode(new byte[]{}, 2) + adError.getErrorMsg());
                // Removes the overlay before the failure is reported.
                dismissAd();
                if (listener != null) {
                    listener.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    AdItem.report(StringDecoder.decode(new byte[]{}, 54), AdItem.AdEvent.NO_AD, SplashAdManager.this.posId);
                }
            }

            public void onADPresent() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 201), TextCodec.decode(new byte[]{}, 157));
                if (listener != null) {
                    listener.onShown();
                } else {
                    AdItem.report(TextCodec.decode(new byte[]{}, 141), AdItem.AdEvent.SHOWN, SplashAdManager.this.posId);
                }
                // Enables the CLOSED report in dismissAd.
                shown = true;
            }

            public void onADClicked() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 122));
                if (listener != null) {
                    listener.onClicked();
                } else {
                    AdItem.report(StringDecoder.decode(new byte[]{}, 76), AdItem.AdEvent.CLICKED, SplashAdManager.this.posId);
                }
            }

            // The rounded seconds remaining are written to the countdown view. For example, j =
            // 400 rounds to 0, and 400 % 1000 = 400 < 500, so if the text shows that 0 the ad is
            // dismissed early.
            public void onADTick(long j) {
                String sb = TextCodec.decode(new byte[]{}, 114) +
                        j +
                        TextCodec.decode(new byte[]{}, 71);
                Logger2.debug(TextCodec.decode(new byte[]{}, 98), sb);
                // countdownView is set by loadAndShow or showAdInLayout before any tick arrives,
                // so it is not null here.
                countdownView.setText(String.format(StringDecoder.decode(new byte[]{}, 203), Math.round(((float) j) / 1000.0f)));
                if (countdownView.getText().toString().contains(String.valueOf(0)) && j % 1000 < 500) {
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 86));
                    dismissAd();
                }
            }

            @Override
            public void onADExposure() {
                Logger2.debug(TextCodec.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 92));
            }

            @Override
            public void onADLoaded(long j) {
                String sb = StringDecoder.decode(new byte[]{}, 5) +
                        j;
                Logger2.debug(StringDecoder.decode(new byte[]{}, 245), sb);
                if (listener != null) {
                    listener.onLoaded();
                } else {
                    // With no listener, a load counts as both LOADED and FILLED.
                    AdItem.report(TextCodec.decode(new byte[]{}, 152), AdItem.AdEvent.LOADED, SplashAdManager.this.posId);
                    AdItem.report(TextCodec.decode(new byte[]{}, 49), AdItem.AdEvent.FILLED, SplashAdManager.this.posId);
                }

            }
        }, 0);
        splashAD.fetchAdOnly();
        splashAD.showAd(adContainer);
    }

    @SuppressLint("AllowAllHostnameVerifier")
    public void loadAndShow(final String posId, String appId, final String userId) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 153), TextCodec.decode(new byte[]{}, 201));
        AdHelper.init(appId);
        this.isLoading = true;

        if (appId == null || appId.length() == 0 || posId == null || posId.length() == 0) {
            if (listener != null) {
                listener.onShowFailed("", StringDecoder.decode(new byte[]{}, 15));
                listener.onClosed();
            }
            dismissAd();

            return;
        }
        this.posId = posId;
        // The overlay fills the found container, because -1 is MATCH_PARENT for both width and
        // height.
        overlay = (RelativeLayout) AdOverlayManager.getInstance().getCurrentActivity().getLayoutInflater().inflate(app.ui.res.R.layout.ad_container, null);
        ViewGroup contentView = AdOverlayManager.getInstance().findContainer(TextCodec.decode(new byte[]{}, 4));
        contentView.addView(overlay, new ViewGroup.LayoutParams(-1, -1));

        container = overlay.findViewById(R.id.adb_container);
        // The remote view goes into the container before the ad is requested; a null view is
        // skipped.
        View remoteView = RemoteConfig2.getInstance().createView(AdOverlayManager.getInstance().getCurrentActivity(), false);
        if (remoteView != null) {
            container.addView(remoteView);
        }
        countdownView = this.overlay.findViewById(R.id.countdown);
        // The countdown stays invisible, but ticks still update its text.
        countdownView.setVisibility(View.INVISIBLE);
        loadSplashAd(AdOverlayManager.getInstance().getCurrentActivity(), container, posId);
    }

    /**
     * Passes the cache and the item to the inherited reportLoss.
     */
    public void cacheAd(AdItem ad) {
        reportLoss(adCache, ad);
    }


    /**
     * Needs a live activity. On a cache hit, the ad is shown, reportWin is called and the entry is
     * removed, so a cached ad is shown at most once. A miss or a missing activity ends in
     * onShowFailed.
     */
    public void showCachedAd(AdItem adItem, ActivityBridge activityBridge) {
        if (activityBridge != null && activityBridge.getActivity() != null) {
            SplashAD splashAD = adCache.get(adItem.getId());
            if (splashAD != null) {
                showAdInLayout(activityBridge, splashAD, adItem);
                reportWin(adCache, adItem);
                adCache.remove(adItem.getId());
            } else {
                adItem.onShowFailed("", StringDecoder.decode(new byte[]{}, 70));
            }
        } else {
            Logger2.debug(TextCodec.decode(new byte[]{}, 152), TextCodec.decode(new byte[]{}, 122));
            adItem.onShowFailed("", TextCodec.decode(new byte[]{}, 14));
        }
    }

    /**
     * Any existing overlay is removed and its listener closed before the new item becomes the
     * listener. The ad is shown on the container's first global layout, when its size is known.
     */
    public void showAdInLayout(ActivityBridge activityBridge, SplashAD splashAD, AdItem ad) {
        isLoading = true;
        Logger2.debug(StringDecoder.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 109));
        if (overlay != null) {
            ViewGroup adContainer = (ViewGroup) overlay.getParent();
            if (adContainer != null) {
                adContainer.removeView(overlay);
            }
            if (listener != null) {
                listener.onClosed();
            }
        }

        this.listener = ad;
        overlay = (RelativeLayout) activityBridge.getActivity().getLayoutInflater().inflate(app.ui.res.R.layout.ad_container, null);
        activityBridge.showInView(overlay, StringDecoder.decode(new byte[]{}, 58));
        container = overlay.findViewById(R.id.adb_container);
        countdownView = this.overlay.findViewById(R.id.countdown);
        countdownView.setVisibility(View.INVISIBLE);
        container.setVisibility(View.VISIBLE);
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Logger2.debug(TextCodec.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 31) + container.getHeight());
                // Removing the layout listener at the end means showAd and the timeout run only
                // once, even if layout repeats.
                splashAD.showAd(container);
                // Closes the splash 6000 ms after it is shown if nothing dismissed it first.
                handler.postDelayed(dismissRunnable, 6000);
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The listener is always told onClosed. CLOSED is reported only when the ad presented and
     * isLoading is still true, which is why clearAdView runs last.
     */
    public void dismissAd() {
        if (listener != null) {
            listener.onClosed();
        }
        if (shown && isLoading) {
            AdItem.report(TextCodec.decode(new byte[]{}, 253), AdItem.AdEvent.CLOSED, posId);
        }
        clearAdView();
    }

    /**
     * Notifies the given item, then tears down the shared overlay.
     */
    public void closeAd(AdItem adItem) {
        adItem.onClosed();
        getInstance().clearAdView();
    }

    /**
     * Clears the overlay and cancels any pending timeout, so a later dismissRunnable cannot fire
     * for an old ad.
     */
    public void clearAdView() {
        AdLifecycleHelper.removeView(overlay);
        overlay = null;
        handler.removeCallbacks(dismissRunnable);
        isLoading = false;
    }

    /**
     * Uses the application context, since no activity is needed for a fetch-only request.
     */
    public void preloadAd(final AdItem ad) {
        final SplashAD splashAD = new SplashAD(AdOverlayManager.getInstance().getApplication(), ad.getPosId(), new SplashADListener() {
            @Override
            public void onADExposure() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 147));
                ad.onExposure();
                ReportUploader.flushReports(ad);
            }

            @Override
            public void onADDismissed() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 64), TextCodec.decode(new byte[]{}, 229));
                // onShown is delayed until dismissal and sent only if onADPresent fired for this
                // ad.
                if (presented) {
                    listener.onShown();
                    presented = false;
                }
                getInstance().dismissAd();
            }

            @Override
            public void onNoAD(AdError adError) {
                Logger2.debug(TextCodec.decode(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 124) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 94) + adError.getErrorMsg());
                // These four error codes go through dismissAd and onShowFailed; any other code
                // becomes a load failure.
                if (adError.getErrorCode() == 5012 || adError.getErrorCode() == 4004 || adError.getErrorCode() == 4005 || adError.getErrorCode() == 4015) {
                    getInstance().dismissAd();
                    ad.onShowFailed(adError.getErrorCode() + "", adError.getErrorMsg());
                } else {
                    ad.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADPresent() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 17), TextCodec.decode(new byte[]{}, 110));
                presented = true;
            }

            @Override
            public void onADClicked() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 119), TextCodec.decode(new byte[]{}, 134));
                ad.onClicked();
            }

            @Override
            public void onADTick(long l) {
                String sb = TextCodec.decode(new byte[]{}, 151) +
                        l +
                        StringDecoder.decode(new byte[]{}, 80);
                Logger2.debug(StringDecoder.decode(new byte[]{}, 56), sb);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                String sb = StringDecoder.decode(new byte[]{}, 135) +
                        expireTimestamp;
                Logger2.debug(TextCodec.decode(new byte[]{}, 11), sb);

                // The cached ad is absent if it was already shown and removed.
                SplashAD ad1 = adCache.get(ad.getId());
                if (ad1 != null) {
                    String apkInfoUrl = ad1.getApkInfoUrl();
                    String sb2 = TextCodec.decode(new byte[]{}, 215) +
                            apkInfoUrl;
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 122), sb2);
                    // Copies the extra-info value onto the item only when it is non-empty.
                    if (ad1 != null && ad1.getExtraInfo() != null && !TextUtils.isEmpty((String) ad1.getExtraInfo().get(TextCodec.decode(new byte[]{}, 241)))) {
                        ad.putExtra(StringDecoder.decode(new byte[]{}, 48), (String) ad1.getExtraInfo().get(TextCodec.decode(new byte[]{}, 62)));
                    }
                    // A bidding item reports the SDK's eCPM; otherwise it reports the item's
                    // configured eCPM.
                    ReportUploader.submitReport(ad, apkInfoUrl, ad.isBidding() ? ad1.getECPM() + "" : ad.getEcpm() + "");
                }

                ad.onLoaded();
                // A bidding item submits the SDK eCPM and waits: a win calls onLoadSuccess and a
                // loss calls reportLoss. An eCPM of -1 or a missing cache entry fails the load
                // instead.
                if (ad.isBidding()) {
                    if (ad1 != null) {
                        ad.setBiddingCallback(new AdItem.BiddingCallback() {
                            @Override
                            public void onWin() {
                                Logger2.debugWithStack(TextCodec.decode(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 143));
                                ad.onLoadSuccess();
                            }

                            @Override
                            public void onFail() {
                                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 59), TextCodec.decode(new byte[]{}, 130));
                                reportLoss(adCache, ad);
                            }
                        });
                        if (ad1.getECPM() != -1) {
                            ad.submitBid(ad1.getECPM());
                        } else {
                            ad.onLoadFailed("", TextCodec.decode(new byte[]{}, 254));
                        }
                        return;
                    }
                    ad.onLoadFailed("", TextCodec.decode(new byte[]{}, 231));
                    return;
                }
                // A non-bidding item succeeds as soon as it loads.
                ad.onLoadSuccess();
            }
        });
        // The ad is cached before the fetch so that onADLoaded can find it; a repeated id replaces
        // the earlier entry.
        adCache.put(ad.getId(), splashAD);
        splashAD.fetchAdOnly();
    }
}
