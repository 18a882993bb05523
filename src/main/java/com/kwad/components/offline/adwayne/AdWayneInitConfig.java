/*
 * Builds the init configuration that AdWayneOfflineComponent.initPlayer passes to the AdWayne
 * player component. It supplies a native-library loader that forwards each request to TkSoLoader,
 * and a DefaultOfflineCompoWrapper built from a decoded string.
 */
package com.kwad.components.offline.adwayne;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.plugin.load.wrapper.DefaultOfflineCompoWrapper;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig;
import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.soloader.TkSoLoader;

public final class AdWayneInitConfig implements IAdWaynePlayerOfflineCompoInitConfig {

    @Override
    public final ISoLoader soLoader() {
        // Each call returns a new stateless loader. The listener is passed straight through, so
        // load results reach the caller only through TkSoLoader.
        return new ISoLoader() { 
            @Override
            public final void loadSo(Context context, @NonNull SoLoadListener listener) {
                TkSoLoader.load(context, listener);
            }
        };
    }

    @Override
    public final IOfflineCompoWrapper wrapper() {
        // A new wrapper is built on every call rather than cached, so callers do not share one
        // instance.
        return new DefaultOfflineCompoWrapper(StringDecoder.decode(new byte[]{}, 36));
    }

}
