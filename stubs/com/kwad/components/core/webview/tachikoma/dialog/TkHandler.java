// Stand-in for the bundled ad SDK's template renderer of a dialog. The template engine is not rebuilt:
// the dialog shows a plain card naming its template, with a close control that dismisses it. On bind it makes the
// page's renderer and registers the JS handlers the page may call, through hooks its subclasses override.
package com.kwad.components.core.webview.tachikoma.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.components.core.webview.tachikoma.TkRenderer;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;
import com.kwad.sdk.mvp.Presenter;

public class TkHandler extends Presenter {
    public DialogModel dialogModel;
    public TkRenderer renderer;
    public final JsHandlerRegistry registry = new JsHandlerRegistry();

    public TkRenderer createRenderer() {
        return new TkRenderer();
    }

    public void onTemplateConfigReceived(TemplateConfig2 config) {
    }

    public void registerJsHandlers(JsHandlerRegistry registry, WebViewContext context) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registry.destroy();
    }

    @Override
    public void onBind() {
        super.onBind();
        final DialogModel model = (DialogModel) getCallerContext();
        dialogModel = model;
        renderer = createRenderer();
        WebViewContext webViewContext = new WebViewContext();
        webViewContext.rootView = model.dialogView;
        registerJsHandlers(registry, webViewContext);
        if (model.dialogView == null || model.dialogView.getChildCount() > 0) {
            return;
        }
        TextView card = new TextView(model.dialogView.getContext());
        card.setBackgroundColor(Color.WHITE);
        card.setTextColor(Color.BLACK);
        card.setPadding(32, 32, 32, 32);
        card.setText(model.templateId == null ? "" : model.templateId);
        model.dialogView.addView(card, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(model.dialogView.getContext());
        close.setText("×");
        close.setTextSize(24);
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> model.dialog.dismiss());
        model.dialogView.addView(close, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
