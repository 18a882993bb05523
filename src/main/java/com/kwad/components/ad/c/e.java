/*
 * Video view that plays an ad only while it is on screen and allowed to auto play. Attaching to a
 * window, or ending a temporary detach, starts a handler loop through q(). Each message checks
 * visibility, then either starts or resumes playback with s() or calls sJ(), and re-posts itself
 * after 500 ms. Detaching stops the loop through r(), which releases or pauses the player
 * depending on D. The atomic flag B makes starting and stopping idempotent, and s() asks t()
 * whether the play config, ad info and network allow auto play.
 */
package com.kwad.components.ad.c;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chi.lp.StringCipher;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.ViewVisibilityUtils;
import com.kwad.sdk.utils.ca;

import java.util.concurrent.atomic.AtomicBoolean;

import protect.strings.runtime.codec.decoder.StringDecoder;

@SuppressLint({"ViewConstructor"})
public final class e extends com.kwad.components.core.video.a_2 implements ca.a {
    // drives the periodic visibility check
    private final ca A = new ca(this);
    // true while the visibility check is stopped
    private final AtomicBoolean B = new AtomicBoolean(true);
    // release the player on detach instead of pausing it
    private boolean D = true;
    // view whose visibility is checked
    private View w = this;
    // Play config from the caller; t() reads its auto play settings only when it is a
    // KSAdVideoPlayConfigImpl, and any other type falls back to the ad info.
    private final KsAdVideoPlayConfig E;
    // when set, the visibility check does not start playback
    private boolean C;

    public e(Context context, AdTemplate adTemplate, @NonNull com.kwad.sdk.core.video.videoview.c videoPlayCallBack, KsAdVideoPlayConfig playConfig) {
        super(context, adTemplate, videoPlayCallBack);
        this.E = playConfig;
    }

    // starts the visibility check once
    private void q() {
        // getAndSet(false) returns true only for the first call after a stop, so repeated attaches
        // post a single message and never run two polling loops.
        if (this.B.getAndSet(false)) {
            Logger2.i(StringDecoder.decode(new byte[]{}, 174), StringCipher.decrypt(new byte[]{}, 200));
            this.A.sendEmptyMessage(1);
        }
    }

    // stops the visibility check, then releases or pauses the player
    private void r() {
        // Returning when the flag was already true means a detach followed by a temporary detach
        // releases or pauses the player only once.
        if (this.B.getAndSet(true)) {
            return;
        }
        Logger2.i(StringDecoder.decode(new byte[]{}, 103), StringCipher.decrypt(new byte[]{}, 225));
        // Dropping every pending message ends the loop in a(Message), which would otherwise keep
        // re-posting itself.
        this.A.removeCallbacksAndMessages(null);
        if (this.D) {
            release();
        } else {
            this.aId.pause();
        }
    }

    // whether the play config, the ad info and the network allow auto play
    private boolean t() {
        KsAdVideoPlayConfig ksAdVideoPlayConfig = this.E;
        if (ksAdVideoPlayConfig instanceof KSAdVideoPlayConfigImpl) {
            KSAdVideoPlayConfigImpl configImpl = (KSAdVideoPlayConfigImpl) ksAdVideoPlayConfig;
            // Explicit auto play types win: 1 needs any connection, 2 needs Wi-Fi, and 3 never
            // auto plays; other values fall through to the data-flow setting.
            if (configImpl.getVideoAutoPlayType() == 1) {
                return NetworkUtils.isNetworkConnected(this.mContext);
            }
            if (configImpl.getVideoAutoPlayType() == 2) {
                return NetworkUtils.isWifiConnected(this.mContext);
            }
            if (configImpl.getVideoAutoPlayType() == 3) {
                return false;
            }
            // A nonzero data-flow value decides on its own: auto start on data accepts any
            // connection, otherwise only Wi-Fi.
            if (configImpl.getDataFlowAutoStartValue() != 0) {
                return configImpl.isDataFlowAutoStart() ? NetworkUtils.isNetworkConnected(this.mContext) : NetworkUtils.isWifiConnected(this.mContext);
            }
        }
        // Otherwise the ad info decides: banner type zero or one needs any connection, type two
        // needs Wi-Fi, and any other type gives false. Example: config type 0, data-flow value 0,
        // ad type 2, on mobile data, gives false.
        return AdInfoUtils.isBannerAutoPlayTypeZeroOrOne(this.mAdInfo) ? NetworkUtils.isNetworkConnected(this.mContext) : AdInfoUtils.isBannerAutoPlayTypeTwo(this.mAdInfo) && NetworkUtils.isWifiConnected(this.mContext);
    }

    @Override // com.kwad.sdk.utils.ca.a
    public final void a(Message msg) {
        // When Ww is set, or for any other message code, nothing is re-posted, so the loop ends
        // here.
        if (this.Ww || msg.what != 1) {
            return;
        }
        // A view passing the visibility test with threshold 30 starts or resumes playback unless C
        // is set; a hidden view goes to sJ() instead.
        if (ViewVisibilityUtils.isViewVisible(this.w, 30)) {
            if (!this.C) {
                s();
            }
        } else {
            sJ();
        }
        // Re-posting on every pass, whether visible or not, keeps the check running every 500 ms.
        this.A.sendEmptyMessageDelayed(1, 500L);
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.i(StringCipher.decrypt(new byte[]{}, 54), StringCipher.decrypt(new byte[]{}, 239));
        // q() ignores the call while the loop is already running, so attach and the end of a
        // temporary detach can both call it.
        q();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.i(StringDecoder.decode(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 206));
        // Shared with onStartTemporaryDetach, so the player is released or paused whichever way
        // the view leaves the window.
        r();
    }

    @Override // android.view.View
    public final void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        Logger2.i(StringDecoder.decode(new byte[]{}, 135), StringCipher.decrypt(new byte[]{}, 119));
        q();
    }

    @Override // android.view.View
    public final void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        Logger2.i(StringDecoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 136));
        r();
    }

    @Override // android.view.View
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override // android.view.View
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override // com.kwad.components.core.video.a_2
    public final void s() {
        // A player that is not idle is only resumed. Paused or Jn() states restart it, and any
        // other state is left as it is.
        if (!this.aId.isIdle()) {
            if (this.aId.isPaused() || this.aId.Jn()) {
                sI();
                this.aId.restart();
                return;
            }
            return;
        }
        // From idle, WL hears onStart before the network check, so it is notified even when there
        // is no connection.
        if (this.WL != null) {
            this.WL.onStart();
        }
        if (!NetworkUtils.isNetworkConnected(this.mContext)) {
            sE();
            return;
        }
        sF();
        // Playback starts when Ww is set, when t() allows auto play, or when Wu is set, and each
        // path calls sI() before start().
        if (this.Ww) {
            sI();
            this.aId.start();
        } else if (t()) {
            sI();
            this.aId.start();
        } else if (this.Wu) {
            sI();
            this.aId.start();
        } else {
            // Otherwise nh is sized 60 by 60 pixels and centred in its parent (rule 13 with -1 is
            // CENTER_IN_PARENT set to true). ni is set to GONE (8), and sG() runs instead of
            // playback.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(60, 60);
            layoutParams.addRule(13, -1);
            this.ni.setVisibility(8);
            this.nh.setLayoutParams(layoutParams);
            sG();
        }
    }
}
