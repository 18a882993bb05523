/*
 * Shows or hides a full-screen click area over a splash ad and turns gestures on it into ad clicks
 * on the splash context. onCreate looks up the view and onBind then sets its visibility from the
 * ad info, registering this presenter as the area's click listener when it is shown. A tap always
 * forwards a click, but a long press forwards one only when the template was found clickable
 * during binding.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.view.View;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.splashscreen.SplashHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.mvp.PresenterContext;
import com.kwad.sdk.widget.ClickListener;
import com.kwad.sdk.widget.ViewClickBinder;

import stringcrypt.runtime.codec.text.decoder.TextDecoder;

public final class SplashActionBarPresenter extends SplashBasePresenter implements ClickListener {
    private View fullScreenView;
    private boolean clickEnabled;

    @Override
    public final void onBind() {
        super.onBind();
        PresenterContext presenterContext = splashContext;
        // With no splash context, binding stops here, so clickEnabled keeps its previous value and
        // the area's visibility is left untouched.
        if (presenterContext == null) {
            return;
        }

        // Cached here and read only by the long-press handler; plain taps ignore it.
        clickEnabled = AdTemplateHelper.isAdClickable(presenterContext.mAdTemplate);
        boolean isFullScreenEnabled = SplashHelper.isFullScreenEnabled(AdInfoHelper.getAdInfo(splashContext.mAdTemplate));

        // Relies on onCreate having run first, since fullScreenView is assigned there.
        fullScreenView.setVisibility(isFullScreenEnabled ? View.VISIBLE : View.GONE);
        if (isFullScreenEnabled) {
            // routes the full-screen area's click callbacks to this presenter
            new ViewClickBinder(fullScreenView.getContext(), fullScreenView, this);
        }
    }

    @Override
    public final void onFullScreenClick(View v) {
        // Taps pass 53 as the third argument and long presses pass 153; the other arguments are
        // the same.
        splashContext.handleAdClick(1, v.getContext(), 53, 2);
    }

    @Override
    public final void onFullScreenLongClick(View v) {
        Logger.d(TextDecoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 216) + clickEnabled);
        // A long press on a non-clickable template is logged and then dropped.
        if (!clickEnabled) {
            return;
        }

        splashContext.handleAdClick(1, v.getContext(), 153, 2);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        fullScreenView = findViewById(R.id.ksad_splash_actionbar_full_screen);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }

}
