/*
 * Receiver of ad events that can check and close them and exposes its host Activity and parent
 * ViewGroup.
 */
package app.ads.core.listener;

import android.app.Activity;
import android.view.ViewGroup;

public interface AdEventListener {
    void onEvent(Object event);
    boolean isHandled(Object event);
    void close();
    ViewGroup getParent();
    Activity getActivity();
}
