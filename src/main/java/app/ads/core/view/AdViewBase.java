/*
 * Contract for an ad view that is registered or built inside a container with an init listener,
 * holds its current View and is shown through a Boolean callback.
 */
package app.ads.core.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ads.core.types.AdInitListener;
import app.common.function.Consumer2;

public interface AdViewBase {
    void registerView(Context context, ViewGroup container, AdInitListener item);
    View createView(Context context, ViewGroup container, AdInitListener item);
    View getView();
    void setView(View view);
    void showConsumer(ViewGroup activity, Consumer2<Boolean> af);
}
