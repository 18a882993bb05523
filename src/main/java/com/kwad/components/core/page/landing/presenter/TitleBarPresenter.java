/*
 * Sets up the landing page title bar: it picks the title text, routes back and close clicks to the
 * caller context, and decides whether the bar is shown. onBind first records whether the page URL
 * equals the ad's H5 URL, then builds the bar, and that flag is passed with every back click.
 * After setup, the caller context controls visibility through a TitleVisibilityListener.
 */
package com.kwad.components.core.page.landing.presenter;

import android.text.TextUtils;
import android.view.View;

import com.kwad.components.core.page.listener.PageCloseListener;
import com.kwad.components.core.titlebar.TitleBarConfig;
import com.kwad.components.core.titlebar.TitleBarHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;

import java.util.List;

import strings.guard.codec.runtime.impl.StringCodec;

public final class TitleBarPresenter extends BaseLandingPresenter {
    // True when the page shows the ad's own landing URL.
    private boolean mIsOriginalUrl;

    private TitleBarHelper mTitleBarHelper;


    /**
     * Back clicks are skipped when no caller context is set; close clicks go to the context's
     * close listener instead, if there is one.
     */
    private void notifyBackClick(final View v) {
        LandingPageCallerContext callerContext = mCallerContext;
        if (callerContext != null) {
            callerContext.onBackClick(mIsOriginalUrl, v);
        }
    }

    private void handleCloseClick(final View v) {
        PageCloseListener closeListener = mCallerContext.mCloseListener;
        if (closeListener != null) {
            closeListener.onPageClose();
        }
    }

    public interface TitleVisibilityListener {
        void onVisibilityChanged(int n);
    }

    private String getTitle() {
        // The title falls back in order: the caller's non-empty page title, else the ad's display
        // name when the first ad info entry is non-null, else a decoded default string.
        String decode = StringCodec.decode(new byte[]{}, 31);
        if (!TextUtils.isEmpty(mCallerContext.mPageTitle)) {
            decode = mCallerContext.mPageTitle;
        } else {
            final List<?> adInfoList = mCallerContext.mAdTemplate.adInfoList;
            if (adInfoList != null && adInfoList.size() > 0 && mCallerContext.mAdTemplate.adInfoList.get(0) != null) {
                decode = AdInfoUtils.getDisplayName(AdInfoHelper.getAdInfo(mCallerContext.mAdTemplate));
            }
        }
        return decode;
    }

    private void initTitleBar() {
        mTitleBarHelper = new TitleBarHelper(mCallerContext.mRootView);
        final TitleBarConfig config = new TitleBarConfig(getTitle());
        mTitleBarHelper.setTitleBarConfig(config);
        mTitleBarHelper.setCloseEnabled(true);
        mTitleBarHelper.setTitleBarListener(new TitleBarHelper.TitleBarListener() {
            @Override
            public void onBackClick(final View view) {
                TitleBarPresenter.this.notifyBackClick(view);
            }

            @Override
            public void onCloseClick(final View view) {
                TitleBarPresenter.this.handleCloseClick(view);
            }
        });
        // The title bar starts hidden unless the ad asks for it.
        mTitleBarHelper.getTitleBarView().setVisibility((mCallerContext.mAdTemplate.mIsForceJumpLandingPage || AdInfoUtils.isTitleBarVisible(mCallerContext.mAdTemplate) || AdInfoUtils.isComplianceTitleBarEnabled(AdInfoHelper.getAdInfo(mCallerContext.mAdTemplate))) ? 0 : 8);
        // Later calls override the initial choice: a value of 1 shows the bar (0 is View.VISIBLE),
        // and any other value hides it (8 is View.GONE).
        mCallerContext.setTitleVisibilityListener(new TitleVisibilityListener() {
            @Override
            public void onVisibilityChanged(final int n) {
                TitleBarPresenter.this.mTitleBarHelper.getTitleBarView().setVisibility((n == 1) ? 0 : 8);
            }
        });
    }

    @Override
    public void onBind() {
        super.onBind();
        final LandingPageCallerContext callerContext = mCallerContext;
        // TextUtils.equals treats two nulls as equal, so a missing page URL and a missing H5 URL
        // together also count as the original URL.
        mIsOriginalUrl = TextUtils.equals(callerContext.mPageUrl, AdInfoUtils.getH5Url(AdInfoHelper.getAdInfo(callerContext.mAdTemplate)));
        initTitleBar();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
