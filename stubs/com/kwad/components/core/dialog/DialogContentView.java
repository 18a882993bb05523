// Stand-in for the bundled ad SDK's web-card dialog content: the dialog's page in a web view, and a
// close control that asks the dialog to close.
package com.kwad.components.core.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DialogContentView extends FrameLayout {
    public interface ChangeListener {
        void onCloseRequested();
    }

    private ChangeListener changeListener;

    public DialogContentView(Context context, AdDialog dialog, AdDialog.DialogConfig config) {
        super(context);
        WebView webView = new WebView(context);
        if (config.url != null) {
            webView.loadUrl(config.url);
        }
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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
    }

    public void setChangeListener(ChangeListener listener) {
        changeListener = listener;
    }
}
