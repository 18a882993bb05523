// Stand-in for the bundled ad SDK's presenter base of the download-tips web card: bound to its caller context.
package com.kwad.components.core.dialog;

import com.kwad.sdk.mvp.Presenter;

public class DownloadTipsBasePresenter extends Presenter {
    protected DownloadTipsCallerContext mCallerContext;

    @Override
    public void onBind() {
        super.onBind();
        mCallerContext = (DownloadTipsCallerContext) getCallerContext();
    }
}
