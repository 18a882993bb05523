package ad.overlay;

import android.app.Activity;
import android.view.View;

/**
 * Wraps an Activity. Callers use {@link #getActivity()} for the host activity
 * and {@link #showInView(View, String)} to hand a view to the host.
 */
public interface ActivityBridge {

    Activity getActivity();

    /**
     * Passes {@code content} and {@code target} to the host.
     *
     * @param content view to show.
     * @param target  value passed along with the view.
     */
    void showInView(View content, String target);
}
