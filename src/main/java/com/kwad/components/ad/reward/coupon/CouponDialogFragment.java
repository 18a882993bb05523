/*
 * Shows a coupon ad as a full-screen, transparent dialog fragment whose content is a
 * CouponDialogView. show() turns the ad template into JSON and stores it, together with the target
 * positions array, in the fragment's arguments. onCreate parses both back, and onCreateView builds
 * and binds the view from them, so a fragment created without those arguments has a null template
 * and null positions. The fragment registers itself as the view's ActionListener. A click on the
 * action button dismisses the dialog and then forwards to the caller's CouponActionListener, while
 * the view's dismiss signal only closes the dialog.
 */
package com.kwad.components.ad.reward.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.liveend.PresenterParams;
import com.kwad.components.core.proxy.DialogFragmentProxy;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class CouponDialogFragment extends DialogFragmentProxy implements CouponDialogView.ActionListener {

    private AdTemplate mAdTemplate;
    private CouponDialogView couponView;
    private int[] positions;
    private CouponActionListener listener;

    public interface CouponActionListener {
        void onActionClick();
    }

    /**
     * Returns silently when either argument is null, so the caller gets neither a dialog nor a
     * callback. The listener is passed through a setter, not the arguments bundle, so it lives
     * only on this fragment instance.
     */
    public static void show(Activity activity, AdTemplate adTemplate, CouponActionListener listener, int[] positions) {
        if (adTemplate == null || activity == null) {
            return;
        }
        // Bundle arguments hold strings and primitive arrays, so the template travels as its JSON
        // text and is rebuilt in onCreate.
        final String json = adTemplate.toJson().toString();
        final Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, 44), json);
        bundle.putIntArray(StringDecoder.decode(new byte[]{}, 109), positions);

        final CouponDialogFragment dialogFragment = new CouponDialogFragment();
        dialogFragment.setListener(listener);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(activity.getFragmentManager(), StringDecoder.decode(new byte[]{}, 86));
    }

    @Override
    public void onActionClick() {
        // Dismissal is requested before the caller's callback runs, so the callback cannot keep
        // the dialog open by returning early.
        dismiss();
        if (listener != null) {
            listener.onActionClick();
        }
    }

    @Override
    public void onDismiss() {
        // The view calls this after its exit animation ends; it closes the dialog without
        // notifying the caller's listener.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Each argument is read only when its key is present; a missing template key leaves
            // mAdTemplate null.
            if (arguments.containsKey(StringDecoder.decode(new byte[]{}, 44))) {
                try {
                    String json = arguments.getString(StringDecoder.decode(new byte[]{}, 44));
                    // mAdTemplate is assigned before parsing, so if the JSONObject constructor or
                    // parseJson throws, the exception is only logged. onCreateView then binds a
                    // non-null template in whatever state parsing left it.
                    mAdTemplate = new AdTemplate();
                    mAdTemplate.parseJson(new JSONObject(json));
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
            if (arguments.containsKey(StringDecoder.decode(new byte[]{}, 109))) {
                positions = arguments.getIntArray(StringDecoder.decode(new byte[]{}, 109));
            }
        }
    }

    private void setListener(CouponActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // positions may be null; the view then builds its exit animation without the translation
        // part.
        this.couponView = new CouponDialogView(inflater.getContext(), container, positions);
        this.couponView.setListener(this);
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            getDialog().setCanceledOnTouchOutside(false);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both dimensions. Together with zero
            // dim and a transparent ColorDrawable, the dialog covers the screen without darkening
            // what is behind it, and outside touches cannot cancel it.
            window.setLayout(-1, -1);
            window.setDimAmount(0F);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        couponView.bind(PresenterParams.create(mAdTemplate));
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consume the back key press so it does not close the dialog
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Only the back key's ACTION_DOWN is consumed; its ACTION_UP and every other
                    // key return false and go to default handling.
                    return true;
                } else {
                    return false;
                }

            }

        });
        return couponView.getRootView();
    }
}
