// Stand-in for the Baidu ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        String failure = StubAds.takeFailure();
        StubAds.post(() -> {
            if (failure != null) listener.onNoAd(3040, failure, null);
            else listener.onNativeLoad(Collections.singletonList(new Response(context, adPlaceId)));
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message, NativeResponse response);

        void onNoAd(int code, String message, NativeResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    /** One plain text ad: its title is the slot id; no image or video address. */
    static final class Response extends BiddingAd implements NativeResponse {
        private final Context context;

        Response(Context context, String adPlaceId) {
            super(adPlaceId);
            this.context = context;
        }

        @Override public String getTitle() { return adPlaceId; }
        @Override public String getDesc() { return adPlaceId; }
        @Override public String getIconUrl() { return null; }
        @Override public String getImageUrl() { return null; }
        @Override public List<String> getMultiPicUrls() { return new ArrayList<>(); }
        @Override public String getVideoUrl() { return null; }
        @Override public boolean isNeedDownloadApp() { return false; }

        @Override
        public View renderShakeView(int width, int height, AdShakeViewListener listener) {
            TextView view = new TextView(context);
            view.setOnClickListener(v -> listener.onDismiss());
            return view;
        }

        /** Exposes the ad and makes each click view report a click. */
        @Override
        public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
            if (clickViews != null) {
                for (View v : clickViews) v.setOnClickListener(clicked -> listener.onAdClick());
            }
            listener.onADExposed();
        }
    }
}
