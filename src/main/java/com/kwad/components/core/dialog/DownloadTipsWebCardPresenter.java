/*
 * Shows a download-tips web card inside a dialog and drives it from a JavaScript bridge. onCreate
 * looks up the web view, and onBind then copies the dialog, card config, ad template and download
 * helper from the caller context. It builds the shared web view context, registers the bridge
 * handlers and loads the card URL. A delayed runnable hides the card unless the page reports
 * status 1 first. Page status, close requests and that timeout all end in one hide path, which
 * reports a close only after the page has triggered a conversion.
 */
package com.kwad.components.core.dialog;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.state.AppStateManager;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.ActionReportHandler;
import com.kwad.components.core.webview.jshandler.AdDataHandler;
import com.kwad.components.core.webview.jshandler.CardDataHandler;
import com.kwad.components.core.webview.jshandler.ClickConvertHandler;
import com.kwad.components.core.webview.jshandler.CloseHandler;
import com.kwad.components.core.webview.jshandler.ConvertHandler;
import com.kwad.components.core.webview.jshandler.DownloadStateHandler;
import com.kwad.components.core.webview.jshandler.LifecycleHandler;
import com.kwad.components.core.webview.jshandler.LogHandler;
import com.kwad.components.core.webview.jshandler.PageStatusHandler;
import com.kwad.components.core.webview.jshandler.ReportHandler;
import com.kwad.components.core.webview.jshandler.TipsPositionHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.download.listener.DownloadListenerAdapter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.listener.WebCardConvertListener;
import com.kwad.sdk.core.webview.impl.DeviceInfoHandler;
import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.ResUtil;
import com.kwad.sdk.utils.ToastUtil;

import text.codec.runtime.strings.ObfuscatedHelper;

public final class DownloadTipsWebCardPresenter extends DownloadTipsBasePresenter implements View.OnClickListener {

    /**
     * Taken from the caller context in onBind; null checks guard most uses because the context may
     * not supply a dialog.
     */
    @Nullable
    public AdDialog currentDialog;
    private KsAdWebView webView;
    private WebViewContext webCardContext;
    private JsBridge jsBridge;
    /**
     * Card configuration whose url is both loaded into the web view and handed to the page-status
     * handler.
     */
    public AdDialog.DialogConfig webCard;
    private Runnable timeoutRunnable;
    /**
     * Stays null until registerJsHandlers runs, so the hide path checks it before calling the hide
     * hooks.
     */
    private LifecycleHandler webCardLifecycle;
    private AdTemplate mAdTemplate;
    /**
     * Becomes true once the page triggers a conversion, and decides whether hiding reports a close
     * and what the dialog is told on dismissal.
     */
    private boolean mDismissed = false;

    private ApkDownloadHelper mApkDownloadHelper;

    private WebCardConvertListener downloadStatusListener = new WebCardConvertListener() {
        @Override
        public final void onConvert(TemplateConfig2 templateConfig) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 34), StringDecoder.decode(new byte[]{}, 171) + mDismissed);
            // Only ever set to true here, so after one conversion every later hide counts as a
            // dismissal.
            mDismissed = true;
        }
    };

    private TipsPositionHandler.PositionListener tipsPositionListener = new TipsPositionHandler.PositionListener() {
        @Override
        public final void a(TipsPositionHandler.PositionData tipsPosition) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 241), ObfuscatedHelper.decode(new byte[]{}, 141) + tipsPosition);
            // Moves the card down by the reported height plus bottom margin, so a height of 100
            // and a margin of 20 give a translation of 120.
            webView.setTranslationY(tipsPosition.height + tipsPosition.bottomMargin);
        }
    };

    private CloseHandler.CloseListener closeListener = new CloseHandler.CloseListener() {
        @Override
        public final void a(CloseHandler.JsTypeInfo jsTypeInfo) {
            Logger2.d(ObfuscatedHelper.decode(new byte[]{}, 58), ObfuscatedHelper.decode(new byte[]{}, 104));
            hideCardInternal();
        }
    };

    private PageStatusHandler.StatusListener installStatusListener = new PageStatusHandler.StatusListener() {
        @Override
        public final void a(PageStatusHandler.WebViewCallResult webViewCallResult) {
            Logger2.i(ObfuscatedHelper.decode(new byte[]{}, 157), StringDecoder
                    .decode(new byte[]{}, 160) + webViewCallResult);
            // Status 1 means the page loaded, so only the pending timeout is cancelled and the
            // card stays up.
            if (webViewCallResult.status == 1) {
                removeTimeoutCallback();
                return;
            }
            // Any other status is treated as a failure: the card is hidden and a tips toast is
            // shown if a context is still available.
            hideCardInternal();
            if (getContext() != null) {
                ToastUtil.showToast(getContext(), ResUtil.getTipsText(getContext()));
            }
        }
    };

    private void hideCardInternal() {
        Logger2.d(ObfuscatedHelper.decode(new byte[]{}, 199),
                ObfuscatedHelper.decode(new byte[]{}, 231) + mDismissed);
        // 0 is View.VISIBLE, so a card that is already hidden returns here and the hooks, close
        // report and dismissal run at most once per show.
        if (webView.getVisibility() != 0) {
            return;
        }
        if (webCardLifecycle != null) {
            webCardLifecycle.onWillHide();
        }
        // 4 is View.INVISIBLE; the will-hide and did-hide hooks bracket this change so the page
        // sees both sides of it.
        webView.setVisibility(4);
        if (webCardLifecycle != null) {
            webCardLifecycle.onDidHide();
        }
        if (mDismissed) {
            AdLog.reportClose(mAdTemplate);
        }
        // The dialog gets the conversion flag so its confirm-and-dismiss step can tell a converted
        // close from a plain one.
        if (currentDialog != null && currentDialog.isShowing()) {
            this.currentDialog.confirmAndDismiss(mDismissed);
        }
    }

    /**
     * Must run before showWebCard, because every handler registered on the bridge is built around
     * this context.
     */
    private void initWebCardContext() {
        webCardContext = new WebViewContext();
        webCardContext.setAdTemplate(mAdTemplate);
        AdBaseFrameLayout rootContainer = mCallerContext.mRootContainer;
        webCardContext.adBaseFrameLayout = rootContainer;
        webCardContext.rootView = rootContainer;
        webCardContext.webView = webView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initWebView() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 166));
        // Destroys any bridge from an earlier show before a new one is made, so only one bridge's
        // handlers stay registered.
        releaseJsBridge();
        jsBridge = new JsBridge(webView);
        registerJsHandlers(jsBridge);
        webView.addJavascriptInterface(jsBridge, ObfuscatedHelper.decode(new byte[]{}, 60));
    }

    private void releaseJsBridge() {
        if (jsBridge != null) {
            jsBridge.destroy();
            jsBridge = null;
        }
    }

    /**
     * Handlers are registered before loadUrl, so the page can call them as soon as it starts
     * running.
     */
    private void showWebCard() {
        initWebView();
        webView.loadUrl(webCard.url);
        // Hides the card unless the page reports a successful status before the delay ends.
        webView.postDelayed(getTimeoutRunnable(), 1500);
        // The background colour is cleared and then its drawable is made fully transparent, so
        // only the page content shows over the dialog.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Built lazily and then reused, so removeCallbacks in removeTimeoutCallback matches the exact
     * instance that was posted.
     */
    private Runnable getTimeoutRunnable() {
        if (timeoutRunnable == null) {
            timeoutRunnable = new Runnable() {
                @Override
                public final void run() {
                    hideCardInternal();
                    if (getContext() != null) {
                        ToastUtil.showToast(getContext(), ResUtil.getTipsText(getContext()));
                    }
                }
            };
        }
        return timeoutRunnable;
    }

    /**
     * Does nothing if the card was never shown, because the runnable is only created when
     * showWebCard posts it.
     */
    private void removeTimeoutCallback() {
        if (timeoutRunnable != null) {
            webView.removeCallbacks(timeoutRunnable);
        }
    }

    /**
     * Called from onDestroy; the bridge is released after the web view so no handler outlives the
     * view it drives.
     */
    private void release() {
        webView.setVisibility(View.GONE);
        webView.release();
        releaseJsBridge();
    }

    @Override
    public final void onBind() {
        super.onBind();
        DownloadTipsCallerContext model = mCallerContext;
        currentDialog = model.currentDialog;
        webCard = model.webCard;
        mAdTemplate = model.mAdTemplate;
        // A tap on the root container, outside the card, goes to onClick, which closes the dialog.
        model.mRootContainer.setOnClickListener(this);
        mApkDownloadHelper = mCallerContext.mApkDownloadHelper;
        initWebCardContext();
        showWebCard();
    }

    @Override
    public final void onClick(View v) {
        // Unlike the hide path, a tap here always reports a close, whatever the conversion flag
        // says.
        AdLog.reportClose(mAdTemplate);
        if (currentDialog != null) {
            this.currentDialog.dismiss();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // onCreate has to run before onBind, because onBind reaches the web view through
        // initWebCardContext and showWebCard.
        webView = (KsAdWebView) findViewById(R.id.ksad_download_tips_web_card_webView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Cancels the pending timeout so it cannot hide the card or show a toast after the
        // presenter is unbound.
        removeTimeoutCallback();
    }

    private void registerJsHandlers(JsBridge jsBridge) {
        jsBridge.registerHandler(new ConvertHandler(webCardContext, mApkDownloadHelper, downloadStatusListener));
        jsBridge.registerHandler(new ClickConvertHandler(webCardContext, mApkDownloadHelper, downloadStatusListener, 1));
        jsBridge.registerHandler(new AdDataHandler(webCardContext));
        jsBridge.registerHandler(new DeviceInfoHandler());
        jsBridge.registerHandler(new CardDataHandler(webCardContext));
        jsBridge.registerHandler(new TipsPositionHandler(webCardContext, tipsPositionListener));
        // Receives the same URL that showWebCard loads; its results reach installStatusListener.
        jsBridge.registerHandler(new PageStatusHandler(installStatusListener, webCard.url));
        // The lifecycle handler is kept in a field because hideCardInternal calls its hide hooks
        // directly.
        jsBridge.registerHandler(webCardLifecycle = new LifecycleHandler());
        jsBridge.registerHandler(new DownloadStateHandler(webCardContext, mApkDownloadHelper, new DownloadListenerAdapter() {
            @Override
            public final void onInstalled() {
                super.onInstalled();
                AdInfo info = AdInfoHelper.getAdInfo(mAdTemplate);
                String packageName = AdInfoUtils.getAppPackageName(info);
                // Auto-open only counts when it is enabled for a download-type ad, the package is
                // now installed and the app is active.
                if (AdInfoUtils.isAutoOpenEnabled(info) && AdInfoUtils.isDownloadType(info)
                        && PackageUtils.isAppInstalled(getContext(), packageName) && AppStateManager.getInstance().isActive()) {
                    if (AdInfoUtils.getAutoOpenMode(info) == 1) {
                        // In auto-open mode 1 the dialog is closed as soon as the install
                        // finishes, without going through the hide path.
                        currentDialog.dismiss();
                    }
                }
            }
        }));
        jsBridge.registerHandler(new CloseHandler(closeListener));
        jsBridge.registerHandler(new LogHandler(webCardContext));
        // Report handlers are registered through the secondary method, apart from the main
        // handlers above.
        jsBridge.registerSecondaryHandler(new ReportHandler(webCardContext));
        jsBridge.registerSecondaryHandler(new ActionReportHandler(webCardContext));
    }
}
