// Stand-in for the bundled ad SDK's caller context of the download-tips web card: its dialog, the card, the ad,
// the root view and the ad's download helper.
package com.kwad.components.core.dialog;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

public class DownloadTipsCallerContext {
    public AdDialog currentDialog;
    public AdDialog.DialogConfig webCard;
    public AdTemplate mAdTemplate;
    public AdBaseFrameLayout mRootContainer;
    public ApkDownloadHelper mApkDownloadHelper;
}
