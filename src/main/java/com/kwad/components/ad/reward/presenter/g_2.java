package com.kwad.components.ad.reward.presenter;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.adload.a;
import com.kwad.sdk.core.d.c;
import com.kwad.sdk.core.response.adinfo.b;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.List;

import protect.strings.runtime.codec.impl.TextDecoder;

public final class g_2 extends b_2 implements a.a_2 {

    @Override
    public final void J() {
        super.J();
        boolean enabled = com.kwad.sdk.core.local.a.Gx();
        c.d(StringDecoder.decode(new byte[]{}, 245), TextDecoder.decode(new byte[]{}, 158) + enabled);
        SceneImpl sceneImpl = this.mAdTemplate.mAdScene;
        if (sceneImpl != null && enabled) {
            a.a(sceneImpl, this);
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }

    @Override
    public final void onError(int code, String msg) {
        List<a.a_2> callbacks = this.qV.gh();
        if (callbacks != null) {
            for (a.a_2 callback : callbacks) {
                callback.onError(code, msg);
            }
        }
    }

    @Override
    public final void onRequestResult(int count) {
        List<a.a_2> callbacks = this.qV.gh();
        if (callbacks != null) {
            for (a.a_2 callback : callbacks) {
                callback.onRequestResult(count);
            }
        }
    }

    @Override
    public final void d(@Nullable List<com.kwad.components.core.i.c> list) {
        if (list != null && list.size() != 0) {
            c.d(StringDecoder.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 54) + list.size());
            AdTemplate adTemplate = list.get(0).getAdTemplate();
            boolean cG = b.cG(adTemplate);
            List<a.a_2> callbacks = this.qV.gh();
            if (cG) {
                com.kwad.sdk.core.local.a.e(b.cD(adTemplate), b.cE(adTemplate));
                if (callbacks != null) {
                    for (a.a_2 callback : callbacks) {
                        callback.d(list);
                    }
                }
            }
        }
    }
}
