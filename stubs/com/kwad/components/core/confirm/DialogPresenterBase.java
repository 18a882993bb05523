// Stand-in for the bundled ad SDK's dialog presenter base: bound to a dialog's root view and its context (the
// conversion asked for and the dialog fragment), it finds views, then binds the content.
package com.kwad.components.core.confirm;

import android.view.View;

import com.kwad.components.core.convert.handler.AdConvertHandler;
import com.kwad.components.core.proxy.DialogFragmentProxy;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;

public class DialogPresenterBase {
    public static class DialogContext {
        public final AdConvertHandler.ConvertParams adDataModel;
        public final DialogFragmentProxy dialogFragment;

        public DialogContext(AdConvertHandler.ConvertParams adDataModel, DialogFragmentProxy dialogFragment) {
            this.adDataModel = adDataModel;
            this.dialogFragment = dialogFragment;
        }
    }

    protected DialogContext dialog;
    protected AdInfo mAdInfo;
    private View rootView;

    public final void attach(View rootView, DialogContext dialog) {
        this.rootView = rootView;
        this.dialog = dialog;
        this.mAdInfo = AdInfoHelper.getAdInfo(dialog.adDataModel.getAdTemplate());
        onCreate();
        bindContent();
    }

    public void onCreate() {
    }

    public void bindContent() {
    }

    public final View findViewById(int id) {
        return rootView.findViewById(id);
    }
}
