/*
 * Contract for a component that manages named ad placements through lifecycle calls, placement
 * state checks and display. Session-based checks and requests report their outcome as a
 * TaggedValue of the SessionRequest through a Consumer2 callback, and banners come back wrapped in
 * a Resource.
 */
package app.sdk.base.ads.core;

import android.content.Context;

import app.ads.core.listener.AdCallback;
import app.ads.core.listener.AdEventListener;
import app.ads.core.types.AbstractOverlayView;
import app.ads.core.types.TaggedValue;
import app.cache.session.lifecycle.SessionRequest;
import app.common.function.Resource;
import app.common.function.Consumer2;

public interface AdManager {
    void initialize();
    void showPlacement(String placement);
    void reset();
    void pause();
    void resume();

    int getPlacementState(String placement);
    boolean hasPlacement(String placement);
    boolean canShow(SessionRequest request, Consumer2<TaggedValue<SessionRequest>> onResult);
    void release();
    /**
     * Besides reporting through callback, returns an AdCallback handle that can dispatch to a
     * listener and be closed.
     */
    AdCallback requestAd(SessionRequest request, AdEventListener context, Consumer2<TaggedValue<SessionRequest>> callback);
    Resource<AbstractOverlayView> createBanner(Context context, String placement);
}
