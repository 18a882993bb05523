// Stand-in for the bundled ad SDK's bridge between a template dialog and its rendered page. The
// template engine is not rebuilt; the bridge hands the back key to the dialog's back listener.
package com.kwad.components.core.webview.tachikoma.dialog;

import com.kwad.sdk.mvp.Presenter;

public class WebViewBridge extends Presenter {
    public boolean onBackPressed() {
        DialogModel model = (DialogModel) getCallerContext();
        return model != null && model.backPressListener != null && model.backPressListener.onBackPressed2();
    }
}
