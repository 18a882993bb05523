/*
 * Shows a single call-to-action button on the end page and sends clicks on it through
 * AdClickHandler. It picks the left or the right button by screen orientation. onCreate looks up
 * both buttons. onEndShow sets the text, visibility and click listener of one button, unless the
 * end page is already handled, and reports a show event with code 17. When the click handler
 * reports the ad clicked, a click with result code 39 and the touch coordinates is logged, and
 * then the ad listener is notified. onUnbind hides both buttons.
 */
package com.kwad.components.ad.reward.presenter.end;

import android.view.View;
import android.widget.TextView;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.presenter.RewardPresenterBase;
import com.kwad.components.ad.reward.titlebar.RewardClickReporter;
import com.kwad.components.core.click.dispatch.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;

public final class EndCallPresenter extends RewardPresenterBase implements View.OnClickListener, RewardEndCallback {
    private TextView leftCallButton;
    private TextView rightCallButton;

    private void bindCallButtons() {
        // The text comes from the ad template and is the same whichever button ends up visible.
        String callText = AdTemplateHelper.getCallButtonText(this.callerContext.mAdTemplate);

        // Portrait uses the left button, landscape the right one.
        if (this.callerContext.mScreenOrientation == 1) {
            // Hiding the other button first leaves exactly one of the two visible after binding.
            this.rightCallButton.setVisibility(View.GONE);
            this.leftCallButton.setText(callText);
            this.leftCallButton.setVisibility(View.VISIBLE);
            // Only the visible button gets the listener, but onClick still accepts either one.
            this.leftCallButton.setOnClickListener(this);
        } else {
            this.leftCallButton.setVisibility(View.GONE);
            this.rightCallButton.setText(callText);
            this.rightCallButton.setVisibility(View.VISIBLE);
            this.rightCallButton.setOnClickListener(this);
        }
        // Runs in both branches, so each onEndShow that passes the handled check reports one show
        // event.
        reportShow();
    }

    private void logCallClick() {
        AdLogInfoBuilder logInfo = new AdLogInfoBuilder()
                .setSdkInfo(this.callerContext.mRootContainer.getTouchCoords())
                .setResultCode(39);
        RewardClickReporter.reportAdClick(this.callerContext.mAdTemplate,
                StringDecoder.decode(new byte[]{}, 189),
                StringDecoder.decode(new byte[]{}, 175),
                logInfo,
                this.callerContext.mReportExtData);
    }

    private void notifyAdClick() {
        this.callerContext.adListener.notifyAdClicked();
    }

    private void reportShow() {
        RewardCallerContext callerContext = this.callerContext;
        AdLog.reportAdEvent(callerContext.mAdTemplate, 17, callerContext.mReportExtData);
    }

    // Accessors used by the click callback.
    public static void doLogCallClick(EndCallPresenter presenter) {
        presenter.logCallClick();
    }

    public static void doNotifyAdClick(EndCallPresenter presenter) {
        presenter.notifyAdClick();
    }

    @Override
    public final void onBind() {
        super.onBind();
    }

    @Override
    public final void onEndShow() {
        // When the end page was already handled elsewhere, nothing is bound or reported, and both
        // buttons keep their current visibility.
        if (this.callerContext.endPageHandled) {
            return;
        }
        bindCallButtons();
    }

    @Override
    public final void onClick(View view) {
        // The presenter is the listener for both buttons, so the view identity decides whether the
        // click is handled.
        if (view == this.leftCallButton || view == this.rightCallButton) {
            AdClickHandler.handleClick(new AdClickHandler.AdResultModel(view.getContext())
                    .setAdTemplate(this.callerContext.mAdTemplate)
                    .setApkDownloadHelper(this.callerContext.mApkDownloadHelper)
                    .setAutoOpen(false)
                    .setClickScene(1)
                    .setAdClickListener(new AdClickHandler.AdClickListener() {
                        @Override
                        public final void onAdClicked() {
                            // The click is logged before the ad listener is told, so the report
                            // goes out even if the listener misbehaves.
                            doLogCallClick(EndCallPresenter.this);
                            doNotifyAdClick(EndCallPresenter.this);
                        }
                    }));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Both views are looked up once here, and bindCallButtons and onUnbind dereference them
        // without null checks.
        this.leftCallButton = (TextView) findViewById(R.id.ksad_end_left_call_btn);
        this.rightCallButton = (TextView) findViewById(R.id.ksad_end_right_call_btn);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Both buttons are hidden whatever the orientation was, so a later bind starts from a
        // clean state.
        this.leftCallButton.setVisibility(View.GONE);
        this.rightCallButton.setVisibility(View.GONE);
    }
}
