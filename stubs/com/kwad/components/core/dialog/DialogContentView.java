// Stand-in for the bundled ad SDK's web-card dialog content: the dialog's page in a web view run by the
// download-tips web card presenter (bound to the dialog, its card, the ad and a download helper), and a close
// control that asks the dialog to close.
package com.kwad.components.core.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;

public class DialogContentView extends FrameLayout {
    public interface ChangeListener {
        void onCloseRequested();
    }

    private ChangeListener changeListener;
    private final DownloadTipsWebCardPresenter presenter = new DownloadTipsWebCardPresenter();

    public DialogContentView(Context context, AdDialog dialog, AdDialog.DialogConfig config) {
        super(context);
        AdBaseFrameLayout root = new AdBaseFrameLayout(context);
        KsAdWebView webView = new KsAdWebView(context);
        webView.setId(R.id.ksad_download_tips_web_card_webView);
        webView.setBackground(new ColorDrawable(Color.WHITE));
        root.addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(24);
        close.setTextColor(Color.BLACK);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> {
            if (changeListener != null) {
                changeListener.onCloseRequested();
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        DownloadTipsCallerContext callerContext = new DownloadTipsCallerContext();
        callerContext.currentDialog = dialog;
        callerContext.webCard = config;
        callerContext.mAdTemplate = config.adTemplate;
        callerContext.mRootContainer = root;
        callerContext.mApkDownloadHelper = new ApkDownloadHelper(config.adTemplate);
        presenter.create(root);
        presenter.bind(callerContext);
    }

    public void setChangeListener(ChangeListener listener) {
        changeListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.unbind();
        presenter.destroy();
    }
}
