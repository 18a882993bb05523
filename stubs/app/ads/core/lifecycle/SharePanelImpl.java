// Stand-in for the ad panel service (an ad SDK's, not rebuilt): one plain panel over the activity.
package app.ads.core.lifecycle;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Plain stand-in for the ad panel service that {@link AdDisplay} finds through the service locator: the panel is
 * served by an ad SDK, which is not rebuilt here. It shows one plain panel over the activity the provider gives
 * (once per activity) and reports whether it could.
 */
public class SharePanelImpl implements SharePanel {
    private static final String TAG = "share_panel";

    @Override
    public String getTitle() {
        return "Ad";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public String getLabel() {
        return "Ad";
    }

    @Override
    public String getUrl() {
        return "panel";
    }

    @Override
    public void share(String title, String url, ActivityProvider act, int mode, ResultListener listener) {
        Activity activity = act == null ? null : act.getActivity();
        ViewGroup content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (content == null) {
            listener.onResult(false);
            return;
        }
        if (content.findViewWithTag(TAG) == null) {
            TextView panel = new TextView(activity);
            panel.setTag(TAG);
            panel.setText(title);
            panel.setTextColor(Color.WHITE);
            panel.setBackgroundColor(Color.DKGRAY);
            panel.setGravity(Gravity.CENTER);
            content.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        listener.onResult(true);
    }
}
