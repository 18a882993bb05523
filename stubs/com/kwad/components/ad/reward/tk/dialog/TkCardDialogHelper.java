// Stand-in for the bundled ad SDK's dialog that shows the rewarded screen's task card. The template engine and its
// dialog are not rebuilt: the helper keeps whether the card shows, and tells its dismiss listener when it goes.
package com.kwad.components.ad.reward.tk.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.core.webview.tachikoma.TkCardListener;
import com.kwad.sdk.core.response.model.AdResultData;

public class TkCardDialogHelper {
    private final DialogInterface.OnDismissListener onDismissListener;
    private boolean showing;

    public TkCardDialogHelper(RewardCallerContext callerContext, long playDuration, Context context,
                              DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void show(Activity activity, AdResultData adResultData, TkCardListener listener) {
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (showing) {
            showing = false;
            onDismissListener.onDismiss(null);
        }
    }

    public void destroy() {
        dismiss();
    }
}
