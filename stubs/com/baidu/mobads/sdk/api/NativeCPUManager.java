// Stand-in for the Baidu content (CPU) SDK's feed loader: no content service is reached; a load answers, on the main
// thread, one plain text item built from the request (its channel, page and key words), or the error a test asked for.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    private static String nextError;

    private final CPUAdListener listener;
    private CPUAdRequest request = new CPUAdRequest.Builder().build();

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.listener = listener;
    }

    /** For tests: the next load fails with this message. */
    public static void failNextLoad(String message) {
        nextError = message;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    /**
     * No request is made in this stub: one item built here from the channel, page and key words,
     * or the error set by failNextLoad, is posted to the main thread, and showAd is ignored; the
     * Baidu SDK fetches the page from its content service.
     */
    public void loadAd(int pageIndex, int channelId, boolean showAd) {
        final String error = nextError;
        nextError = null;
        final IBasicCPUData item = new PlainItem(channelId, pageIndex, request.keyWords);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onAdError(error, -1);
            } else {
                listener.onAdLoaded(Collections.singletonList(item));
            }
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int errorCode);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onDisLikeAdClick(int position, String reason);

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);
    }

    public interface DataPostBackListener {
    }

    private static final class PlainItem implements IBasicCPUData {
        private final String title;
        private final long id;

        PlainItem(int channelId, int page, String keyWords) {
            title = "Channel " + channelId + ", page " + page + (keyWords == null ? "" : ": " + keyWords);
            id = channelId * 1000L + page;
        }

        @Override public String getType() { return "news"; }
        @Override public String getTitle() { return title; }
        @Override public String getDesc() { return title; }
        @Override public String getAuthor() { return ""; }
        @Override public String getUpdateTime() { return ""; }
        @Override public String getContentClickUrl() { return ""; }
        @Override public boolean isNeedDownloadApp() { return false; }
        @Override public String getBaiduLogoUrl() { return ""; }
        @Override public String getBrandName() { return ""; }
        @Override public long getHotId() { return id; }
        @Override public String getHotWord() { return title; }
        @Override public String getImage() { return null; }
        @Override public double getScore() { return 0; }
        @Override public List<String> getImageUrls() { return Collections.emptyList(); }
        @Override public List<String> getSmallImageUrls() { return Collections.emptyList(); }
        @Override public String getThumbUrl() { return ""; }

        /**
         * Registers nothing in this stub, so no click or exposure is ever reported; the Baidu SDK
         * tracks these views.
         */
        @Override
        public void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
                CpuNativeStatusCB callback) {
        }
    }
}
