/*
 * Holds the shared state of one interstitial ad screen (ad template, player, download helper,
 * flags and listener lists) and turns clicks and closes into ad log reports and callbacks. A click
 * arrives as a c_2 description in a(c_2), which either hands it to AdClickHandler or returns false
 * to the caller. The click handler's callback then logs it through b(c_2) and fans it out through
 * c(long, long) to registered b listeners, the interaction listener and the a callback. Closes go
 * through a(boolean, int, player), which works out the play position and percent for the close
 * report. release() cancels pending main-thread tasks and empties the video-state and release
 * listener lists.
 */
package com.kwad.components.ad.interstitial.f;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.chi.lp.ByteStrings;
import com.kwad.components.ad.interstitial.d_2;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;
import com.kwad.sdk.core.imageloader.core.listener.ImageLoadingListener;
import com.kwad.sdk.core.imageloader.utils.BlurUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.core.click.dispatch.AdClickHandler;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.utils.SdkInfoUtils;
import com.kwad.sdk.utils.StringUtil;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.bz;
import com.kwad.sdk.widget.KSFrameLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.protect.core.codec.impl.StringDecoder;

public final class c extends com.kwad.sdk.mvp.BaseCallerContext {
    @NonNull
    public KSFrameLayout dE;
    public d_2 iF;
    public com.kwad.components.ad.interstitial.g.b ix;
    public KsInterstitialAd.AdInteractionListener iz;
    public com.kwad.components.ad.interstitial.h.d jT;
    public a jX;
    /**
     * Copy-on-write so c(long, long) can iterate while listeners add or remove themselves without
     * a ConcurrentModificationException.
     */
    public List<b> jY = new CopyOnWriteArrayList<>();
    /**
     * Main-looper handler for the delayed dismiss after a click; release() drops anything still
     * queued on it.
     */
    private Handler gq = new Handler(Looper.getMainLooper());
    public com.kwad.sdk.core.video.videoview.a aa;
    @NonNull
    public KsAdVideoPlayConfig E;
    public com.kwad.components.core.webview.tachikoma.f.g jZ;
    public e ka;
    /**
     * Set once the web page has been launched by c(Context, AdTemplate), and nothing in this class
     * resets it, so the page opens at most once per instance.
     */
    public volatile boolean kd = false;
    public boolean jV;
    public boolean jW;
    public boolean ke;
    public boolean jU;
    public boolean kf;
    public int kg = -1;
    public AdResultData mAdResultData;
    public ApkDownloadHelper mApkDownloadHelper;
    /**
     * Duplicates are kept out by the contains check in a(videoStateListener); release() clears the
     * list.
     */
    public List<com.kwad.sdk.core.video.videoview.c> kc = new CopyOnWriteArrayList<>();
    /**
     * Plain list iterated by dk(), so a listener must not add or remove entries from inside dr().
     */
    public List<d> kb = new ArrayList<>();

    // Always reports with the fixed flag 6; the passed flag1 is not used.
    public static void a(c presenter, int value, int value2, Context context, long flag1, long flag2) {
        presenter.a(value, value2, context, 6L, flag2);
    }

    /**
     * Logs a click with the given click type and action source, with orientation 2 for portrait
     * and 1 otherwise. It then sets jU and dispatches flag1 and flag2 to all click listeners.
     */
    private void a(int value, int value2, Context context, long flag1, long flag2) {
        AdLog.reportClick(this.mAdTemplate, new AdLogInfoBuilder().setClickType(value).setActionSource(value2).setScreenOrientation(OrientationUtils.isOrientationPortrait() ? 2 : 1).getInfo(), null);
        this.jU = true;
        c(flag1, flag2);
    }

    /**
     * Static access to the main handler, used by the anonymous click callback in a(c_2) to post
     * the delayed dismiss.
     */
    public static Handler c(c presenter) {
        return presenter.gq;
    }

    /**
     * Null is ignored, but the same listener can be added twice and would then be called twice per
     * click.
     */
    public final void a(b clickListener) {
        if (clickListener == null) return;
        jY.add(clickListener);
    }

    public final void setAdTemplate(AdTemplate adTemplate) {
        this.mAdTemplate = adTemplate;
    }

    public final void a(com.kwad.sdk.core.video.videoview.c videoStateListener) {
        if (!kc.contains(videoStateListener)) {
            kc.add(videoStateListener);
        }
    }

    /**
     * Forwards to the e callback when one is set; otherwise does nothing.
     */
    public final void dj() {
        if (ka != null) {
            ka.ds();
        }
    }

    /**
     * Loads the ad's image URL and sets a blurred, rounded copy as the background of the view. It
     * returns early when the view is null or the URL is empty. Cancel and failure leave the
     * background as it was.
     */
    public final void a(final Context context, AdInfo adInfo, AdTemplate adTemplate, @Nullable View view) {
        if (view == null) return;

        final String url = com.kwad.sdk.core.response.b.a.bu(adInfo).getUrl();
        if (StringUtil.isNullString(url)) {
            return;
        }

        KSImageLoader.loadImage(url, adTemplate, KSImageLoader.IMGOPTION_NORMAL, new ImageLoadingListener() {
            @Override
            public final void onLoadingCancelled(String str, View view) {
            }

            @Override
            public final void onLoadingComplete(String str, View loadedView, final DecodedResult decodedResult) {
                // Blurring a full bitmap is done as a task on TaskExecutor rather than in the
                // loader callback itself.
                TaskExecutor.execute(new Task() {
                    @Override
                    public void doTask() {
                        boolean z = false;
                        Bitmap mBitmap = decodedResult.mBitmap;
                        Logger2.d(StringDecoder.decode(new byte[]{}, 51), ByteStrings.decode(new byte[]{}, 128));
                        // Blur radius 50, with false passed as the last stackBlur argument.
                        Bitmap stackBlur = BlurUtils.stackBlur(mBitmap, 50, z);
                        Logger2.d(StringDecoder.decode(new byte[]{}, 193), ByteStrings.decode(new byte[]{}, 182));
                        float dimension = context.getResources().getDimension(R.dimen.ksad_interstitial_icon_radius);
                        final RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(context.getResources(), stackBlur);
                        create.setCornerRadius(dimension);
                        // Hands the finished drawable back through the view's queue, so
                        // setBackground runs on the UI thread and not on the task that did the
                        // blur.
                        view.post(new Task() {
                            @Override
                            public void doTask() {
                                view.setBackground(create);
                            }
                        });
                    }
                });
            }

            @Override
            public final boolean onDecode(String str, InputStream inputStream, DecodedResult decodedResult) {
                return false;
            }

            @Override
            public final void onLoadingFailed(String str, View view, FailReason failReason) {
            }

            @Override
            public final void onLoadingStarted(String str, View view) {
            }
        });
    }

    /**
     * Reports a close with type 14 when needReport is true and 1 otherwise. With a player, the
     * position and percent come from it. Without one, i is taken as the position and the percent
     * is estimated from the ad's duration, so i = -1 gives -1 for both. iF must be non-null here
     * for the timer read.
     */
    public final void a(boolean needReport, int i, @Nullable com.kwad.sdk.core.video.videoview.a videoPlayer) {
        InterstitialReporter.getInstance().report(this.mAdTemplate, bz.k(dE, true));
        long playPosition = 0;
        int playPercent;
        if (videoPlayer != null) {
            playPosition = a(videoPlayer);
            playPercent = b(videoPlayer);
        } else {
            playPosition = (long) i;
            playPercent = a(playPosition, this.mAdTemplate);
        }
        AdLog.reportClose(this.mAdTemplate, needReport ? 14 : 1, playPosition, playPercent, this.iF.getTimerHelper().getTime(), null);
    }

    /**
     * Percent is rounded position over duration: 7500 of 30000 gives 25. A zero duration or a
     * missing player gives -1.
     */
    private static int b(@Nullable com.kwad.sdk.core.video.videoview.a videoPlayer) {
        if (videoPlayer == null) return -1;

        long playDuration = videoPlayer.getDuration();
        long playCurrentPosition = videoPlayer.getCurrentPosition();

        return (playDuration == 0 ? -1 : Math.round((((float) playCurrentPosition) / ((float) playDuration)) * 100.0f));
    }

    /**
     * Launches at most once: the first call opens the page and sets kd, and any later call returns
     * at once.
     */
    public final void c(Context context, AdTemplate adTemplate) {
        if (kd) {
            return;
        }

        AdWebViewActivityProxy.launch(context, adTemplate);
        kd = true;
    }

    // True when the player container is missing or not attached to a parent.
    public final boolean dl() {
        boolean z = jT == null || jT.getParent() == null;
        Logger2.d(ByteStrings.decode(new byte[]{}, 153), new StringBuilder(ByteStrings.decode(new byte[]{}, 93)).append(z).toString());
        return z;
    }

    /**
     * True only when the aW flag of the ad info holds and the screen is not portrait.
     */
    public static boolean a(Context context, AdInfo adInfo) {
        return com.kwad.sdk.core.response.b.a.aW(adInfo) && !OrientationUtils.isOrientationPortrait();
    }

    public final void b(b clickListener) {
        if (clickListener == null) return;
        jY.remove(clickListener);
    }

    /**
     * Reports with value 6 and the play percent, then hands the click to AdClickHandler with scene
     * 6, action type 2, auto-open off and the percent as action source. When the click goes
     * through, it is logged with click type 9 and dispatched with flags 6 and the percent.
     */
    public final void a(Context context, int videoPlayPercent, int flag1, int flag2) {
        InterstitialReporter.getInstance().report(this.mAdTemplate, 6L, videoPlayPercent);
        final Context context2 = context;
        final int good = videoPlayPercent;
        AdClickHandler.handleClick(new AdClickHandler.AdResultModel(context).setAdTemplate(this.mAdTemplate).setApkDownloadHelper(this.mApkDownloadHelper).setAutoOpen(false).setActionType(2).setClickScene(6).setActionSource(videoPlayPercent).setAdClickListener(new AdClickHandler.AdClickListener() {
            @Override
            public final void onAdClicked() {
                c.a(c.this, 9, good, context2, 6L, (long) good);
            }
        }));
    }

    /**
     * Logs a handled click and dispatches it with flag1 = 1 and the action source as flag2.
     */
    public final void b(c_2 clickBuilder) {
        AdLogInfoBuilder touchCoords = new AdLogInfoBuilder().setSdkInfo(clickBuilder.getTouchCoords());
        // When the click neither needs confirmation nor is forced, the action source is replaced
        // by 153 before logging. For example, kr = 2 with kq and ks false ends up logged and
        // dispatched as 153.
        if (!clickBuilder.dn() && !c_2.d(clickBuilder)) {
            clickBuilder.u(153);
        }
        AdLogInfoBuilder adLogInfoBuilder = new AdLogInfoBuilder()
                .setActionSource(clickBuilder.dp())
                .setSdkInfo(clickBuilder.getTouchCoords())
                .setScreenOrientation(OrientationUtils.isOrientationPortrait() ? 2 : 1)
                .setInteractionRatio(clickBuilder.dq());
        AdLog.report(this.mAdTemplate, adLogInfoBuilder, null);

        if (this.aa != null) {
            long playPosition = a(this.aa);
            int playPercent = b(this.aa);
            touchCoords.setPlayPosition(playPosition);
            touchCoords.setPlayPercent(playPercent);
        }
        this.jU = true;
        c(1L, c_2.c(clickBuilder));
    }

    /**
     * Current player position, or -1 when there is no player.
     */
    private static long a(@Nullable com.kwad.sdk.core.video.videoview.a videoPlayer) {
        if (videoPlayer == null) return -1;

        return videoPlayer.getCurrentPosition();
    }

    /**
     * Fixed dispatch order: every registered b listener first, then the interaction listener's
     * onAdClicked, then the a callback with forceMode true.
     */
    public final void c(long flag1, long flag2) {
        for (b reportListener : jY) {
            reportListener.c(flag1, flag2);
        }
        if (iz != null) {
            iz.onAdClicked();
        }
        if (jX != null) {
            jX.a(flag1, flag2, true);
        }
    }

    // Estimates the played percentage from a position and the ad's video duration.
    private static int a(long avw, @NonNull AdTemplate adTemplate) {
        int round = -1;
        if (avw == -1) return -1;

        // Whatever unit M returns, it is divided by 1000 before use. For example, M = 15000 gives
        // 15, so avw = 3 gives round(3 / 15 * 100) = 20. A zero duration leaves the result at -1.
        float videoDuration = ((float) com.kwad.sdk.core.response.b.a.M(AdInfoHelper.getAdInfo(adTemplate))) / 1000.f;
        if (videoDuration != 0.0F) {
            round = Math.round(((float) avw) / videoDuration * 100.0F);
        }
        return round;
    }

    public final void b(com.kwad.sdk.core.video.videoview.c videoStateListener) {
        kc.remove(videoStateListener);
    }

    /**
     * Returns the bK flag of the current ad info. When the template or context is null, it logs a
     * warning and returns false.
     */
    public final boolean n(Context context) {
        if (this.mAdTemplate != null && context != null) {
            return com.kwad.sdk.core.response.b.a.bK(AdInfoHelper.getAdInfo(this.mAdTemplate));
        }
        Logger2.w(ByteStrings.decode(new byte[]{}, 137), new StringBuilder(ByteStrings.decode(new byte[]{}, 234)).append(this.mAdTemplate).append(StringDecoder.decode(new byte[]{}, 7)).append(context).toString());
        return false;
    }

    /**
     * Stores the result and derives the current template from it, replacing any template set
     * earlier through setAdTemplate.
     */
    public final void a(AdResultData adResultData) {
        this.mAdResultData = adResultData;
        this.mAdTemplate = com.kwad.sdk.core.response.b.c.r(adResultData);
    }

    public final void o() {
        if (iz != null) {
            iz.onAdClosed();
        }
    }

    /**
     * Calls dr() on each release listener in insertion order.
     */
    public final void dk() {
        for (d releaseListener : kb) {
            releaseListener.dr();
        }
    }

    @Override
    public final void release() {
        // Cancels queued tasks, including a pending 500 ms dismiss from a(c_2). Click listeners in
        // jY are not cleared here.
        gq.removeCallbacksAndMessages(null);
        kc.clear();
        this.kb.clear();

        if (ix != null) {
            ix.vw();
        }
    }

    /**
     * Returns whether the click was taken over here. A false return means only the first report
     * was made and the caller must handle the click itself.
     */
    public final boolean a(final c_2 clickBuilder) {
        InterstitialReporter.getInstance().report(this.mAdTemplate, 1L, c_2.c(clickBuilder));
        int actionType = clickBuilder.dm();
        final boolean skipThirdClickActionType = actionType == 1;
        // The click is taken over when the global da() switch is on, the action type is 1, the
        // click is forced, or it came from inside the page. Auto-open is on only for action type
        // 1.
        boolean skipThirdClick = com.kwad.components.ad.interstitial.b.b.da() || skipThirdClickActionType || clickBuilder.do__2() || clickBuilder.kv;

        if (skipThirdClick) {
            AdClickHandler.AdResultModel adResultModel = new AdClickHandler.AdResultModel(clickBuilder.getContext()).setAdTemplate(this.mAdTemplate).setApkDownloadHelper(this.mApkDownloadHelper).setAutoOpen(skipThirdClickActionType).setClickScene(1).setActionSource(c_2.c(clickBuilder)).setPlayPosition(a(this.aa)).setActionType(clickBuilder.dm());
            adResultModel.setAdClickListener(new AdClickHandler.AdClickListener() {
                @Override
                public final void onAdClicked() {
                    c.this.b(clickBuilder);
                    // After a taken-over click, when iF exists and t(template) holds, the close is
                    // reported at once. The dismiss and onAdClosed follow 500 ms later through the
                    // main handler.
                    if (c.this.iF != null && com.kwad.components.ad.interstitial.d.b.t(c.this.mAdTemplate)) {
                        c.this.a(false, -1, c.this.aa);
                        c.c(c.this).postDelayed(new Task() {
                            @Override
                            public void doTask() {
                                c.this.iF.dismiss();
                                c.this.o();
                            }
                        }, 500);
                    }
                }
            });
            AdClickHandler.handleClick(adResultModel);
        }
        return skipThirdClick;
    }

    /**
     * Chainable description of one click: context, action type, confirmation and force flags, the
     * in-page flag, action source, touch coordinates and interaction ratio.
     */
    public static final class c_2 {
        private final Context context;
        private int kp;
        private boolean kq;
        public boolean kv;
        private boolean ks;
        private int kr;
        private SdkInfoUtils.SdkInfo kt;
        public double ku;

        public c_2(Context context) {
            this.context = context;
        }

        public final c_2 a(SdkInfoUtils.SdkInfo touchCoords) {
            this.kt = touchCoords;
            return this;
        }

        public final int dm() {
            return kp;
        }

        public final boolean dn() {
            return kq;
        }

        public final SdkInfoUtils.SdkInfo getTouchCoords() {
            return kt;
        }

        public final Context getContext() {
            return context;
        }

        /**
         * Static read of the action source; it returns the same value as dp().
         */
        public static int c(c_2 clickBuilder) {
            return clickBuilder.kr;
        }

        public final c_2 l(boolean needConfirm) {
            this.kq = needConfirm;
            return this;
        }

        // Always sets the flag, whatever the argument.
        public final c_2 m(boolean forcedClick) {
            this.ks = true;
            return this;
        }

        /**
         * Static read of the forced flag; do__2() returns the same field.
         */
        public static boolean d(c_2 clickBuilder) {
            return clickBuilder.ks;
        }

        public final boolean do__2() {
            return ks;
        }

        // Always sets the flag, whatever the argument.
        public final c_2 n(boolean clickedInPage) {
            this.kv = true;
            return this;
        }

        public final c_2 t(int actionType) {
            this.kp = actionType;
            return this;
        }

        public final c_2 u(int actionSource) {
            this.kr = actionSource;
            return this;
        }

        public final int dp() {
            return kr;
        }

        public final c_2 c(double interactionRatio) {
            this.ku = interactionRatio;
            return this;
        }

        public final double dq() {
            return ku;
        }
    }

    /**
     * Release callback, invoked by dk() for each entry of kb.
     */
    public interface d {
        void dr();
    }

    /**
     * Single callback invoked by dj() when set.
     */
    public interface e {
        void ds();
    }

    /**
     * Click callback invoked last by c(long, long), always with forceMode true.
     */
    public interface a {
        void a(long flag1, long flag2, boolean forceMode);
    }

    /**
     * Click listener invoked first by c(long, long) for each entry of jY.
     */
    public interface b {
        void c(long flag1, long flag2);
    }
}
