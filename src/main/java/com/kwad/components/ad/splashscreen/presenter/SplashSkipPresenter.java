/*
 * Sets up the splash skip control and reports how users interact with it. onBind picks one of four
 * skip widgets by skip type and left or right alignment, gives it a countdown length, fills in
 * preload tips and may show a wider tap area. It then registers for page show and hide events. The
 * skip widget's listener passes progress to the splash context, turns a skip click into a skip
 * report, and ends the splash when the countdown finishes, waiting while a dialog is open.
 * onUnbind removes the page listener and releases the widget on the UI thread.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.splashscreen.layout.SplashLayoutHelper;
import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitor;
import com.kwad.components.ad.splashscreen.widget.SkipView;
import com.kwad.components.ad.splashscreen.widget.SkipViewBase;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.AdLogDetails;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.page.PageLifecycleListener;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.view.util.ViewUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

import stringcrypt.runtime.codec.text.decoder.TextDecoder;

public final class SplashSkipPresenter extends SplashBasePresenter implements PageLifecycleListener {
    private TextView preloadTipsView;
    private SkipViewBase skipView;
    private AdInfo.AdPreloadInfo preloadInfo;
    private View skipViewArea;
    private AdInfo adInfo;

    /**
     * Becomes true after the first successful skip-shown report, so later page shows do not send
     * it again.
     */
    private boolean skipReported = false;

    @SuppressLint("")
    @Override
    public final void onBind() {
        super.onBind();
        Logger.d(StringDecoder.decode(new byte[]{}, 231), TextDecoder.decode(new byte[]{}, 85));

        // Must be assigned before buildSkipViewModel and the page callbacks run, since they read
        // this field rather than a parameter.
        adInfo = AdInfoHelper.getAdInfo(splashContext.mAdTemplate);
        updateTopRootVisibility(adInfo);

        bindPreloadTips(adInfo);

        // A true result selects the plain skip views and false selects the circle variants;
        // alignment then decides between left and right.
        if (isNotCircleSkip(adInfo)) {
            skipView = (SkipViewBase) findViewById(SplashLayoutHelper.isRightAligned(adInfo) ? R.id.ksad_splash_skip_right_view : R.id.ksad_splash_skip_left_view);
        } else {
            skipView = (SkipViewBase) findViewById(SplashLayoutHelper.isRightAligned(adInfo) ? R.id.ksad_splash_circle_skip_right_view : R.id.ksad_splash_circle_skip_left_view);
        }
        skipView.bind(buildSkipViewModel(), adInfo);
        skipView.setOnViewListener(new SkipView.SkipViewListener() {
            @Override
            public final void onSkipProgress(int progress) {
                splashContext.updateSkipProgress(progress);
            }

            @Override
            public final void onSkipClick() {
                reportSkipEvent();
            }

            @Override
            public final void onCountdownEnd() {
                tryEndSplash();
            }
        });

        bindSkipView(adInfo);
        // Registered last, so any onPageShow that reaches this presenter finds skipView already
        // bound.
        splashContext.pageLifecycleObservable.addListener(this);
    }

    private static boolean isNotCircleSkip(AdInfo adInfo) {
        return !AdInfoUtils.isSplashSkipTypeTwoOrThree(adInfo);
    }

    private void updateTopRootVisibility(AdInfo adInfo) {
        int id = SplashLayoutHelper.isRightAligned(adInfo) ? R.id.ksad_splash_right_top_root :
                R.id.ksad_splash_left_top_root;
        findViewById(id).setVisibility(View.VISIBLE);
    }

    private SplashSkipViewModel buildSkipViewModel() {
        SplashSkipViewModel model = new SplashSkipViewModel();

        // image splashes default to 5 seconds; video splashes are capped by the video length
        int startDisplaySecond = adInfo.adSplashInfo.imageDisplaySecond <= 0 ? 5 : adInfo.adSplashInfo
                .imageDisplaySecond;
        int endDisplaySecond = Math.min(adInfo.adSplashInfo.videoDisplaySecond, AdInfoUtils.getVideoDuration(adInfo));
        // Video material uses the smaller of the configured video seconds and the video length, so
        // 5 configured seconds with an 8-second video gives 5, and with a 3-second video gives 3.
        // Image material uses imageDisplaySecond, or 5 when that is zero or negative.
        model.skipSecond = AdInfoUtils.isVideoMaterial(adInfo) ? endDisplaySecond : startDisplaySecond;

        return model;
    }

    private void bindPreloadTips(AdInfo adInfo) {
        preloadTipsView = (TextView) findViewById(SplashLayoutHelper.isRightAligned(adInfo) ? R.id.ksad_splash_preload_right_tips : R.id.ksad_splash_preload_left_tips);

        preloadInfo = adInfo.adPreloadInfo;
        // Tips appear only when preload info exists and its text is not empty; otherwise the view
        // is hidden.
        if (preloadInfo != null && !StringUtils.isNullString(preloadInfo.preloadTips)) {
            preloadTipsView.setVisibility(View.VISIBLE);
            preloadTipsView.setText(preloadInfo.preloadTips);
        } else {
            preloadTipsView.setVisibility(View.GONE);
        }
    }

    private void bindSkipView(AdInfo adInfo) {
        skipViewArea = findViewById(R.id.ksad_skip_view_area);
        // The extra tap area is used only for skip type zero or two with skipButtonPosition 0;
        // every other case hides it.
        if (AdInfoUtils.isSplashSkipTypeZeroOrTwo(adInfo) && adInfo.adSplashInfo.skipButtonPosition == 0) {
            skipViewArea.setVisibility(View.VISIBLE);
            skipViewArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    reportSkipEvent();
                }
            });
            // widen the touch area once the skip view has been laid out
            skipViewArea.post(new Task() {
                @Override
                public final void doTask() {
                    ((View) skipView).post(new Task() {
                        @Override
                        public final void doTask() {
                            int measureWidth = skipView.measureWidth(35);
                            ViewGroup.LayoutParams layoutParams = skipViewArea.getLayoutParams();
                            // The area becomes the skip view's measured width plus 66dp in pixels;
                            // for example, 120px measured at density 2 gives 120 + 132 = 252px.
                            layoutParams.width = measureWidth + ViewUtils.dip2px(splashContext.mRootContainer.getContext(), 66.0F);
                            skipViewArea.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
        } else {
            skipViewArea.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPageShow() {
        Logger.d(TextDecoder.decode(new byte[]{}, 72), TextDecoder.decode(new byte[]{}, 152));
        // Assumes onBind already assigned skipView, which holds because the listener is only added
        // at the end of onBind.
        skipView.onShow(adInfo);
        reportSkipShownOnce();
    }

    @Override
    public final void onPageHide() {
        Logger.d(TextDecoder.decode(new byte[]{}, 141), TextDecoder.decode(new byte[]{}, 136));
        skipView.onHide(adInfo);
    }

    public final void tryEndSplash() {
        splashContext.mRootContainer.post(new Task() {
            @Override
            public final void doTask() {
                // wait while a dialog is showing
                if (AdDialog.isDialogShowing()) {
                    // Retries the same task every 1000 ms until no dialog is showing, then ends
                    // the splash once.
                    splashContext.mRootContainer.postDelayed(this, 1000);
                } else {
                    splashContext.handleCountdownEnd();
                }
            }
        });
    }

    /**
     * Runs for both the widget's skip click and the extra tap area, and repeated clicks report
     * each time.
     */
    private void reportSkipEvent() {
        SplashMonitor.getInstance().reportSkipClick(splashContext.mAdTemplate);
        splashContext.handleSkip();

        JSONObject ext = new JSONObject();
        // The playback position is added only when a video player exists; a JSONException is
        // logged and the report is still sent.
        if (splashContext.videoPlayer != null) {
            try {
                ext.put(StringDecoder.decode(new byte[]{}, 230), splashContext.videoPlayer.getCurrentPosition());
            } catch (JSONException e) {
                Logger.printStackTrace(e);
            }
        }

        AdLogDetails.AdLogExtraBuilder callback = new AdLogDetails.AdLogExtraBuilder();
        // Without a timer helper the duration keeps the builder's default.
        if (splashContext.mTimerHelper != null) {
            callback.duration = splashContext.mTimerHelper.getTime();
        }

        AdLogInfoBuilder builder = new AdLogInfoBuilder()
                .setPageType(1)
                .setItemType(22)
                .setCallback(callback);
        AdLog.report(splashContext.mAdTemplate, builder, ext);
    }

    private synchronized void reportSkipShownOnce() {
        if (skipReported || skipView == null) {
            return;
        }

        // If the countdown is hidden or there is no skip second, the flag stays false and the next
        // page show checks again.
        if (AdInfoUtils.isSplashCountdownShown(adInfo) && AdInfoUtils.hasSplashSkipSecond(adInfo)) {
            AdLog.reportAction(splashContext.mAdTemplate, 124, null);
            skipReported = true;
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        splashContext.pageLifecycleObservable.removeListener(this);

        // The null check covers an unbind where skipView was never assigned.
        ThreadUtils.postOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (skipView != null) {
                    skipView.release();
                }
            }
        });
    }
}
