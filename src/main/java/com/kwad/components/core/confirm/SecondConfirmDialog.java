/*
 * Shows a modal second-confirmation dialog before an ad conversion, and fills it with a
 * ConfirmView built from the activity, this fragment and the conversion parameters. show() creates
 * the fragment and fills its two fields before handing it to the activity's fragment manager.
 * onCreateDialog marks the shared DialogStateHolder as showing and logs event 229, and onDismiss
 * reverses the state. The window is transparent and ignores outside touches and the back key, so
 * only the view's own controls can close it.
 */
package com.kwad.components.core.confirm;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.convert.handler.AdConvertHandler;
import com.kwad.components.core.proxy.DialogFragmentProxy;
import com.kwad.sdk.core.adlog.AdLog;

import stringguard.runtime.codec.text.core.StringDecoder;

public final class SecondConfirmDialog extends DialogFragmentProxy {
    private AdConvertHandler.ConvertParams adDataModel;
    private Activity mActivity;

    public static void show(Activity activity, AdConvertHandler.ConvertParams adDataModel) {
        // With no activity or no parameters, nothing is shown. Both fields must be set before
        // show(), because onCreateDialog and onCreateView read them.
        if (activity == null || adDataModel == null) {
            return;
        }
        SecondConfirmDialog secondConfirmDialog = new SecondConfirmDialog();
        secondConfirmDialog.adDataModel = adDataModel;
        secondConfirmDialog.mActivity = activity;
        secondConfirmDialog.show(activity.getFragmentManager(), StringDecoder.decode(new byte[]{}, 120));
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Pairs with onDialogDismiss in onDismiss, so the shared holder reflects whether this
        // dialog is on screen.
        DialogStateHolder.getInstance().onDialogShow();
        AdLog.logEvent(adDataModel.getAdTemplate(), 229, null);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogStateHolder.getInstance().onDialogDismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // ColorDrawable(0) is fully transparent, so only the confirm view's own drawing is
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key consumes it, so back never closes the dialog;
                // other keys are left unhandled.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        final ConfirmView confirmView = new ConfirmView(mActivity, SecondConfirmDialog.this, adDataModel);

        return confirmView;
    }
}
