// Stand-in for the bundled ad SDK's template-dialog state shared by the dialog's presenters.
package com.kwad.components.core.webview.tachikoma.dialog;

import android.app.Activity;

import com.kwad.components.core.webview.tachikoma.TkRenderConfig;
import com.kwad.components.core.webview.tachikoma.page.TkPageListener;
import com.kwad.components.offline.api.tk.model.StyleTemplate;
import com.kwad.sdk.components.DialogCallback;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.widget.KSFrameLayout;

public class DialogModel {
    public AdResultData mAdResultData;
    public Activity mActivity;
    public TachikomaDialog dialog;
    public KSFrameLayout dialogView;
    public String templateId;
    public StyleTemplate styleTemplate;
    public boolean showDirectly;
    public DialogCallback callback;
    public TkRenderConfig config;
    public TachikomaDialog.BackPressListener backPressListener;
    public TkPageListener pageListener;
    /** How long the ad's video has played, in ms, when the dialog shows. */
    public long playDuration;

    public void setAdResultData(AdResultData adResultData) {
        mAdResultData = adResultData;
    }

    /** Lets go of the screen objects once the dialog is destroyed. */
    public void release() {
        mActivity = null;
        dialog = null;
        dialogView = null;
        backPressListener = null;
        pageListener = null;
    }
}
