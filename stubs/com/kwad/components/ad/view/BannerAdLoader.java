// Stand-in for the bundled ad SDK's banner loader: the slot of the banner last asked for, which the carousel asks again.
package com.kwad.components.ad.view;

import com.kwad.sdk.api.KsScene;

public final class BannerAdLoader {
    public static KsScene currentScene;

    private BannerAdLoader() {
    }
}
