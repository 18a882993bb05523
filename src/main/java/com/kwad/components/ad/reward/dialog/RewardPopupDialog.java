/*
 * Builds and shows a reward pop-up on top of the Tachikoma dialog base, carrying the caller
 * context, template id and play duration into the dialog model. create only copies the builder's
 * fields and puts the template id into the fragment arguments. show and showWithListener then
 * attach listeners, display the dialog through the activity's fragment manager and record it in a
 * static weak reference, which blocks a second pop-up until onDestroy clears it. The play duration
 * is written to the model right away if the model exists, and copied again in syncModel.
 */
package com.kwad.components.ad.reward.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.core.webview.tachikoma.dialog.DialogModel;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialog;
import com.kwad.components.core.webview.tachikoma.dialog.TkHandler;
import com.kwad.components.core.webview.tachikoma.page.TkPageListener;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;

import java.lang.ref.WeakReference;

import stringcodec.core.runtime.decoder.internal.EncodedStrings;

public final class RewardPopupDialog extends TachikomaDialog {

    // Holds the dialog currently on screen so that only one is shown at a time
    private static WeakReference<RewardPopupDialog> instance;
    /**
     * Kept on the dialog because the model may not exist yet when the duration is set; syncModel
     * copies it across later.
     */
    private long playDuration;
    private RewardCallerContext rewardData;

    /**
     * Only prepares the dialog: it is not displayed or recorded in instance until show or
     * showWithListener is called.
     */
    public static RewardPopupDialog create(RewardCallerContext callerContext, Builder builder) {
        RewardPopupDialog rewardDialog = new RewardPopupDialog();
        rewardDialog.rewardData = callerContext;
        rewardDialog.mAdResultData = builder.getAdResultData();
        rewardDialog.templateId = builder.getTemplateId();
        rewardDialog.showDirectly = builder.isShowDirectly();
        rewardDialog.backDisabled = builder.isBackDisabled();

        Bundle bundle = new Bundle();
        // The template id also travels in the arguments bundle, so it can be read back through
        // getArguments.
        bundle.putString(EncodedStrings.decode(new byte[]{}, 66), builder.getTemplateId());
        rewardDialog.setArguments(bundle);
        return rewardDialog;
    }

    /**
     * True only while instance is set and its dialog has not been garbage collected.
     */
    private static boolean isShowing() {
        return instance != null && instance.get() != null;
    }

    private void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
        // dialogModel is null until createDialogModel has run; in that case syncModel applies the
        // stored value instead.
        if (this.dialogModel != null) {
            this.dialogModel.playDuration = playDuration;
        }
    }

    @Override
    public final DialogModel createDialogModel() {
        return new RewardDialogModel(rewardData);
    }

    @Override
    public final TkHandler createHandler() {
        return new RewardPopupHandler();
    }

    @Override
    public final void syncModel() {
        // Runs after super so the duration from setPlayDuration overrides whatever the base sync
        // wrote.
        super.syncModel();
        dialogModel.playDuration = playDuration;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        rewardData = null;
        // Clearing the static reference frees the slot so the next show call is not refused.
        instance = null;
    }

    @Nullable
    public static RewardPopupDialog show(RewardPopupDialog rewardDialog, Activity activity, long playDurationMs,
            TkPageListener listener, BackPressListener backPressListener) {
        // Returns null without showing when the activity is missing or finishing, or when a pop-up
        // is already up; callers must handle null.
        if (activity == null || activity.isFinishing() || isShowing()) {
            return null;
        }
        rewardDialog.pageListener = listener;
        rewardDialog.backPressListener = backPressListener;
        rewardDialog.show(activity.getFragmentManager(), EncodedStrings.decode(new byte[]{}, 145));
        // Only a positive duration is applied, so zero or a negative value leaves the dialog's
        // stored duration as it was.
        if (playDurationMs > 0) {
            rewardDialog.setPlayDuration(playDurationMs);
        }
        // Recorded after showing, so isShowing reports true from here until onDestroy.
        instance = new WeakReference<>(rewardDialog);
        return rewardDialog;
    }

    @Nullable
    public static RewardPopupDialog showWithListener(RewardCallerContext callerContext,
            Activity activity, long playDurationMs, DialogInterface.OnDismissListener listener, TkPageListener pageListener) {
        if (activity == null || activity.isFinishing() || isShowing()) {
            return null;
        }
        // Builds the builder from the caller context itself, resolving the template id from its ad
        // template.
        Builder builder = new Builder();
        builder.setAdResultData(callerContext.mAdResultData);
        builder.setTemplateId(AdTemplateHelper.resolveTemplateId(callerContext.mAdTemplate));
        RewardPopupDialog rewardDialog = create(callerContext, builder);
        rewardDialog.pageListener = pageListener;
        rewardDialog.addDismissListener(listener);
        // Unlike show, the duration is applied even when it is zero or negative.
        rewardDialog.setPlayDuration(playDurationMs);
        rewardDialog.show(activity.getFragmentManager(), StringDecoder.decode(new byte[]{}, 215));
        instance = new WeakReference<>(rewardDialog);
        return rewardDialog;
    }
}
