/*
 * Shows a rotating banner ad by cycling through the caller context's ad templates, one
 * BannerItemView at a time. A repeating timerTask on the page's handler measures the time since
 * startTime and calls showNextBanner. It does so at once for the first banner, then each time the
 * configured carousel interval has passed, as long as the ad supports carousel. showNextBanner
 * builds the item view, alternates it between two slots with a slide-in and a delayed removal of
 * the old view, and calls requestAds when the template list runs out; requestAds replaces the list
 * or retries once on failure. switchPending stops switches from overlapping, and a visibility
 * tracker pauses and resumes the timer with window focus. Closing the ad or calling onDestroy
 * clears every task posted to the handler.
 */
package com.kwad.components.ad.banner.carousel;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.chi.lp.StringCipher;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.banner.widget.BannerItemView;
import com.kwad.components.core.convert.click.AdClickLauncher;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.RequestStartListener;
import com.kwad.components.core.request.model.AdLoadParams;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.service.AdShowReporter;
import com.kwad.components.core.service.RequestStrategyManager;
import com.kwad.components.core.widget.VisibilityTrackerView;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.scene.SceneReporter;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.AdLogDetails;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorInfo;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.DebugUtils;
import com.kwad.sdk.utils.Task;

import stringcrypt.runtime.core.codec.impl.StringDecoder;

public final class CarouselBannerPage extends AbstractBannerPage {

    private FrameLayout contentContainer;
    private BannerItemView firstBannerView;
    private BannerItemView secondBannerView;

    /**
     * Set once the first failed reload has been retried; after that, a failure stops switching
     * instead of retrying.
     */
    private boolean reachedDuration;
    /**
     * True when the newest banner sits in firstBannerView, so the next one goes into
     * secondBannerView.
     */
    private boolean firstSlotActive;
    /**
     * False until the first banner has been shown, which lets that first banner skip the interval
     * check.
     */
    private boolean watchCompleted;
    /**
     * While true, showNextBanner returns at once. It is set after each switch and cleared by the
     * delayed removal of the old view.
     */
    private boolean switchPending;
    /**
     * Time since startTime at the last tick, kept so a paused timer can resume where it stopped.
     */
    private long elapsedTime;
    private long startTime;

    public boolean animating;
    /**
     * Cleared when window focus is lost, so a tick that still runs does nothing and does not
     * reschedule itself.
     */
    private boolean timerRunning = true;
    /**
     * Index into callerContext.adTemplates of the next banner to show.
     */
    private int pageIndex = 0;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the page; the timer, slot removals and retries all run there.
     */
    private Handler handler = new Handler();
    private Task timerTask = new Task() {
        @Override
        public final void doTask() {
            if (CarouselBannerPage.this.timerRunning) {
                CarouselBannerPage.this.elapsedTime = System.currentTimeMillis() - CarouselBannerPage.this.startTime;
                // The first banner is shown at once, later ones only after the carousel interval has passed
                if (!CarouselBannerPage.this.watchCompleted || (CarouselBannerPage.this.elapsedTime >= ConfigManager2.getCarouselInterval()
                && AdInfoUtils.isBannerCarouselSupported(AdInfoHelper.getAdInfo(CarouselBannerPage.this.callerContext.mAdTemplate)))) {
                    showNextBanner();
                    // Set after showNextBanner returns, so the switch just made blocks further
                    // switches until the 500 ms removal task clears the flag.
                    CarouselBannerPage.this.switchPending = true;
                    CarouselBannerPage.this.watchCompleted = true;
                    // Example with a 5000 ms interval: ticks at 1000 ms steps show nothing until
                    // elapsed reaches 5000. Then the next banner is shown and startTime restarts
                    // the count. The first banner, shown with elapsed near 0, leaves startTime
                    // unchanged.
                    if (CarouselBannerPage.this.elapsedTime >= ConfigManager2.getCarouselInterval()) {
                        CarouselBannerPage.this.startTime = System.currentTimeMillis();
                    }
                }
                // Without carousel support the task is not reposted. Any later restart from the
                // visibility tracker runs one tick that shows nothing, because watchCompleted is
                // already true.
                if (AdInfoUtils.isBannerCarouselSupported(AdInfoHelper.getAdInfo(CarouselBannerPage.this.callerContext.mAdTemplate)))
                    CarouselBannerPage.this.handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public final void initViews() {
        super.initViews();
        this.contentContainer = (FrameLayout) this.findViewById(R.id.ksad_banner_base_content);
        this.startTime = System.currentTimeMillis();
        // startTime is set first so the first tick measures from here; that tick shows the first
        // banner because watchCompleted is still false.
        startTimer();
        addCloseWidget(this.contentContainer);
    }

    private void startTimer() {
        // Removing before posting keeps a single timer loop even when the visibility callbacks
        // call startTimer repeatedly.
        this.handler.removeCallbacks(this.timerTask);
        this.handler.post(this.timerTask);
    }

    private void stopTimer() {
        handler.removeCallbacks(timerTask);
    }

    public final void showNextBanner() {
        if (this.switchPending) return;
        if (this.callerContext.adTemplates.isEmpty()) return;
        try {
            // Copied so that the listener and the template update use this banner's index, even
            // though the field is advanced below.
            final int pageIndex = this.pageIndex;
            final BannerItemView carouseBanner = new BannerItemView(this.getContext(), this.callerContext.adTemplates.get(pageIndex), new BannerItemView.Listener() {
                @Override
                public final void onRenderFail() {
                    CarouselBannerPage.this.callerContext.notifyRenderFail(0, StringDecoder.decode(new byte[]{}, 37));
                }

                @Override
                public final void onAdClick(int viewType, int subViewType, AdTemplate adTemplate) {
                    ApkDownloadHelper apkHelper = new ApkDownloadHelper(adTemplate);
                    AdClickLauncher.launch(new AdClickLauncher.Builder(CarouselBannerPage.this.getContext()).setAdTemplate(adTemplate).setClickable(true).setApkDownloadHelper(apkHelper).setAutoOpen(false).setSubViewType(subViewType).setViewType(viewType).setClickCallback(new AdClickLauncher.ClickCallback() {
                        @Override
                        public final void onAdClicked() {
                            AdLogBuilder adLogBuilder = new AdLogBuilder();
                            AdLogDetails.AdLogExtraBuilder builder = new AdLogDetails.AdLogExtraBuilder();
                            builder.templateId = StringCipher.decode(new byte[]{}, 107);
                            adLogBuilder.extra = builder;
                            adLogBuilder.viewType = viewType;
                            AdLog.reportClick(adTemplate, adLogBuilder, null);
                        }
                    }));
                    // Sent right after launch is called, without waiting for the click callback
                    // that logs the click.
                    CarouselBannerPage.this.callerContext.notifyAdClick();
                }

                @Override
                public final void onAdShow(AdTemplate adTemplate) {
                    // The show report and the caller's show notification happen only for a
                    // template whose mPvReported is false.
                    if (!adTemplate.mPvReported) {
                        AdLogInfoBuilder logInfoBuilder = new AdLogInfoBuilder();
                        AdLogDetails.AdLogExtraBuilder extraBuilder = new AdLogDetails.AdLogExtraBuilder();
                        extraBuilder.templateId = StringCipher.decode(new byte[]{}, 59);
                        // Carousel type 1 when the ad supports carousel, 2 otherwise.
                        extraBuilder.carouselType = AdInfoUtils.isBannerCarouselSupported(AdInfoHelper.getAdInfo(CarouselBannerPage.this.callerContext.mAdTemplate)) ? 1 : 2;
                        logInfoBuilder.setCallback(extraBuilder);
                        AdShowReporter.getInstance().reportShow(adTemplate, null, logInfoBuilder);
                        CarouselBannerPage.this.callerContext.notifyAdShow();
                    }
                }

                @Override
                public final void onAdClose(AdTemplate adTemplate) {
                    AdLog.reportClose(adTemplate, null);
                    CarouselBannerPage.this.callerContext.notifyAdClose();
                    // Clears the container and every posted task, including the timer, before
                    // destroying the page, so no later tick adds another banner.
                    CarouselBannerPage.this.callerContext.adContainer.removeAllViews();
                    CarouselBannerPage.this.handler.removeCallbacksAndMessages(null);
                    CarouselBannerPage.this.onDestroy();
                }
            });
            carouseBanner.setInteractionListener(this.callerContext.interactionListener);
            this.callerContext.updateAdTemplate(this.callerContext.adTemplates.get(pageIndex));
            // Two slots alternate: the new banner is added and the previous one is removed shortly after
            if (!this.firstSlotActive) {
                this.firstBannerView = carouseBanner;
                this.contentContainer.addView(this.firstBannerView);
                this.firstBannerView.show();
                // Removal is delayed 500 ms, longer than the 300 ms slide, so the old banner stays
                // underneath until the new one has arrived.
                this.handler.postDelayed(new Task() {
                    @Override
                    public final void doTask() {
                        if (CarouselBannerPage.this.secondBannerView != null)
                            CarouselBannerPage.this.contentContainer.removeView(CarouselBannerPage.this.secondBannerView);
                        CarouselBannerPage.this.switchPending = false;
                    }
                }, 500L);
                this.firstSlotActive = true;
            } else {
                this.secondBannerView = carouseBanner;
                this.contentContainer.addView(this.secondBannerView);
                this.secondBannerView.show();
                this.handler.postDelayed(new Task() {
                    @Override
                    public final void doTask() {
                        if (CarouselBannerPage.this.firstBannerView != null)
                            CarouselBannerPage.this.contentContainer.removeView(CarouselBannerPage.this.firstBannerView);
                        CarouselBannerPage.this.switchPending = false;
                    }
                }, 500L);
                this.firstSlotActive = false;
            }
            // Example with three templates: after index 2 is shown, the index reaches 3, new ads
            // are requested and the index wraps to 0. The reply arrives asynchronously and
            // replaces the list; an empty list makes the next call return early.
            this.pageIndex++;
            if (this.pageIndex == this.callerContext.adTemplates.size()) {
                this.requestAds();
                this.pageIndex = 0;
            }
            // The very first banner appears without animation. Every later one animates a property
            // from the container's width to 0 over 300 ms.
            if (this.animating) {
                ObjectAnimator animation = ObjectAnimator.ofFloat(carouseBanner, StringDecoder.decode(new byte[]{}, 1), new float[]{this.contentContainer.getWidth(), 0.0F});
                animation.setDuration(300);
                animation.start();
            } else {
                this.animating = true;
            }
        } catch (Exception e) {
            // Any failure while building or placing a banner is reported and logged instead of
            // propagating into the timer task.
            ServiceProvider.reportSdkCaughtException(e);
            Logger2.printStackTraceOnly(e);
        }
    }

    public final void requestAds() {
        final SceneImpl sceneImpl = SceneImpl.covert(com.kwad.components.ad.c.g.F);
        // Both bid responses are cleared before the scene is reported and used for the request.
        sceneImpl.setBidResponse(null);
        sceneImpl.setBidResponseV2(null);
        SceneReporter.reportScene(sceneImpl);
        boolean newStrategy = RequestStrategyManager.getInstance().isEnabled(sceneImpl, StringDecoder.decode(new byte[]{}, 231));
        sceneImpl.setAdStyle(5);
        KsAdLoadManager.getInstance().loadAd(new AdLoadParams.Builder().setImpInfo(new ImpInfo(sceneImpl)).setNewStrategy(newStrategy).setRequestStartListener(new RequestStartListener() {
            @Override
            @WorkerThread
            public final void onStartRequest() {
            }
        }).setAdLoadListener(new AdLoadListener() {
            @Override
            public final void onSuccess(@NonNull AdResultData adResultData, boolean isFromCache) {
                // The new list replaces the old one even when empty. The empty case is then passed
                // to onError, so the retry logic below applies.
                CarouselBannerPage.this.callerContext.adTemplates = adResultData.getAdTemplateList();
                if (CarouselBannerPage.this.callerContext.adTemplates.isEmpty()) {
                    onError(ErrorInfo.DATA_EMPTY.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? ErrorInfo.DATA_EMPTY.msg : adResultData.testErrorMsg);
                    DebugUtils.logDebug(StringDecoder.decode(new byte[]{}, 123), StringCipher.decode(new byte[]{}, 152));
                }
            }

            @Override
            public final void onError(int errorCode, String errorMsg) {
                // Retry once after the interval; after a second failure stop switching banners
                CarouselBannerPage.this.handler.postDelayed(new Task() {
                    @Override
                    public final void doTask() {
                        // reachedDuration is only ever set to true in this class, so the retry
                        // happens once per page. A later failure sets switchPending, which makes
                        // every later showNextBanner return at once and leaves the current banner
                        // in place.
                        if (!CarouselBannerPage.this.reachedDuration) {
                            CarouselBannerPage.this.requestAds();
                            CarouselBannerPage.this.reachedDuration = true;
                        } else
                            CarouselBannerPage.this.switchPending = true;
                    }
                }, ConfigManager2.getCarouselInterval());
            }
        }).build());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the timer, pending slot removals and any delayed retry, since all of them are
        // posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }

    private void addCloseWidget(ViewGroup viewGroup) {
        // Despite the method name, this adds a visibility tracker that drives the timer. When
        // visibility checking is disabled or the ratio is negative, no tracker is added and the
        // timer runs only from initViews.
        if (!ConfigManager2.isVisibleCheckDisabled() && ConfigManager2.getVisibleRatio() >= 0) {
            VisibilityTrackerView trackerView = new VisibilityTrackerView(viewGroup.getContext(), viewGroup);
            viewGroup.addView(trackerView);
            trackerView.setViewCallback(new VisibilityTrackerView.ViewCallback() {
                @Override
                public final void onViewVisible(View view) {
                    CarouselBannerPage.this.startTimer();
                }

                @Override
                public final void onWindowFocusChanged(boolean hasFocus) {
                    if (hasFocus) {
                        CarouselBannerPage.this.timerRunning = true;
                        // Shifting startTime back by elapsedTime continues the count from the last
                        // tick. With 3000 ms measured before focus was lost and a 5000 ms
                        // interval, the switch comes 2000 ms after focus returns, however long the
                        // pause lasted.
                        CarouselBannerPage.this.startTime = System.currentTimeMillis() - CarouselBannerPage.this.elapsedTime;
                        CarouselBannerPage.this.startTimer();
                    } else {
                        CarouselBannerPage.this.timerRunning = false;
                        CarouselBannerPage.this.stopTimer();
                    }
                }

                @Override
                public final void onViewInvisible() {
                }

                @Override
                public final void onViewAttached() {
                }

                @Override
                public final void onViewDetached() {
                }
            });
            trackerView.startTracking();
        }
    }
}
