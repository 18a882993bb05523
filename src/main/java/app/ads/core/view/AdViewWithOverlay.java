/*
 * Extends AdViewBase and redeclares its members. It adds showing the ad through an ActivityBridge,
 * closing it, and building a separate overlay View from a Context and a click-type handler.
 */
package app.ads.core.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ad.overlay.ActivityBridge;
import app.ad.view.AdClickTypes;
import app.ads.core.types.AdInitListener;
import app.common.function.Consumer2;

public interface AdViewWithOverlay extends AdViewBase {
    @Override
    void registerView(Context context, ViewGroup container, AdInitListener item);
    @Override
    View createView(Context context, ViewGroup container, AdInitListener item);
    void showAd(ActivityBridge activity);
    @Override
    void showConsumer(ViewGroup activity, Consumer2<Boolean> af);
    /**
     * Returns a new overlay View, distinct from the view held by getView and setView.
     */
    View createOverlay(Context who, AdClickTypes adClickHandler);
    void closeAd();
    @Override
    void setView(View view);
    @Override
    View getView();
}
