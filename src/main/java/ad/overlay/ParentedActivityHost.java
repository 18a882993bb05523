package ad.overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Specialization of {@link ActivityBridge} that also exposes a parent
 * {@link ViewGroup}.
 */
public interface ParentedActivityHost extends ActivityBridge {

    @Override
    Activity getActivity();

    /**
     * The parent container provided by the host.
     *
     * @return parent container.
     */
    ViewGroup getParent();

    @Override
    void showInView(View content, String target);
}
