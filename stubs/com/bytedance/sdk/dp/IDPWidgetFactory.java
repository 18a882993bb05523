// Stand-in for the ByteDance content SDK's widget factory (com.bytedance.sdk.dp): a news widget is a plain page that
// names its kind (one tab or tabs) and tells its listener that its list has loaded once it is shown. No content
// service is reached.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class IDPWidgetFactory {
    IDPWidgetFactory() {
    }

    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return widget("news, one tab", params);
    }

    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return widget("news, tabs", params);
    }

    private static IDPWidget widget(String kind, DPWidgetNewsParams params) {
        NewsPage page = new NewsPage();
        page.kind = kind;
        page.listener = params.listener;
        return () -> page;
    }

    public static final class NewsPage extends Fragment {
        String kind;
        IDPNewsListener listener;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText(kind);
            return text;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (listener != null) listener.onDPRefreshFinish();
        }
    }
}
