// Stand-in for the Baidu ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Answers each load on a later post, and never reaches an ad service: with onNoAd and code 3040
 * when StubAds.takeFailure gave a message at load time, else with one local ad whose texts are the
 * slot id, whatever the request parameters.
 */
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

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        String failure = StubAds.takeFailure();
        StubAds.post(() -> {
            if (failure != null) listener.onNoAd(3040, failure, null);
            else listener.onNativeLoad(Collections.singletonList(new Express(context, adPlaceId)));
        });
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNoAd(int code, String message, ExpressResponse response);
    }

    /** One plain express ad: a text view showing the slot id; rendering it shows it, a click on it reports a click. */
    static final class Express extends BiddingAd implements ExpressResponse {
        private final TextView view;
        private ExpressInteractionListener listener;

        Express(Context context, String adPlaceId) {
            super(adPlaceId);
            view = new TextView(context);
            view.setText(adPlaceId);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClick();
            });
        }

        @Override public View getExpressAdView() { return view; }
        @Override public void setInteractionListener(ExpressInteractionListener listener) { this.listener = listener; }

        @Override
        public void render() {
            if (listener != null) {
                listener.onAdRenderSuccess(view, 0, 0);
                listener.onAdExposed();
            }
        }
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
