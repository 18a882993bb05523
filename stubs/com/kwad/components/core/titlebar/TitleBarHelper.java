// Stand-in for the bundled ad SDK's web page title bar: a bar with back, title and close, put at the top of the
// page's root view; back and close go to its listener.
package com.kwad.components.core.titlebar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarHelper {
    public interface TitleBarListener {
        void onBackClick(View view);

        void onCloseClick(View view);
    }

    private final LinearLayout titleBarView;
    private final TextView backView;
    private final TextView titleView;
    private final TextView closeView;
    private TitleBarListener listener;

    public TitleBarHelper(View rootView) {
        titleBarView = new LinearLayout(rootView.getContext());
        backView = new TextView(rootView.getContext());
        backView.setText("<");
        titleView = new TextView(rootView.getContext());
        closeView = new TextView(rootView.getContext());
        closeView.setText("X");
        titleBarView.addView(backView);
        titleBarView.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBarView.addView(closeView);
        backView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackClick(v);
            }
        });
        closeView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCloseClick(v);
            }
        });
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).addView(titleBarView, 0);
        }
    }

    public void setTitleBarConfig(TitleBarConfig config) {
        titleView.setText(config.getTitle());
    }

    public void setCloseEnabled(boolean enabled) {
        closeView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTitleBarListener(TitleBarListener listener) {
        this.listener = listener;
    }

    public View getTitleBarView() {
        return titleBarView;
    }
}
