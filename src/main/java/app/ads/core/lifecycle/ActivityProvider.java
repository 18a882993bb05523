/*
 * Supplies the Activity that sharing and other callers should act on.
 */
package app.ads.core.lifecycle;

import android.app.Activity;

/**
 * activity 提供者
 */
public interface ActivityProvider {
    Activity getActivity();
}
