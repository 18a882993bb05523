// Stand-in for the Baidu content (CPU) SDK's request: it keeps what the feed sets, for the stand-in manager to answer from.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the builder's values, with its own copy of the extras so a builder reused after build()
 * leaves the request unchanged; no value is checked or sent anywhere.
 */
public final class CPUAdRequest {
    final int downloadAppConfirmPolicy;
    final String customUserId;
    final int listScene;
    final String keyWords;
    final Map<String, String> extras;
    final CpuLpFontSize lpFontSize;
    final String subChannelId;

    private CPUAdRequest(Builder b) {
        downloadAppConfirmPolicy = b.downloadAppConfirmPolicy;
        customUserId = b.customUserId;
        listScene = b.listScene;
        keyWords = b.keyWords;
        extras = new HashMap<>(b.extras);
        lpFontSize = b.lpFontSize;
        subChannelId = b.subChannelId;
    }

    public static final class Builder {
        private int downloadAppConfirmPolicy;
        private String customUserId;
        private int listScene;
        private String keyWords;
        private final Map<String, String> extras = new HashMap<>();
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private String subChannelId;

        public Builder setDownloadAppConfirmPolicy(int policy) { downloadAppConfirmPolicy = policy; return this; }

        public Builder setCustomUserId(String id) { customUserId = id; return this; }

        public Builder setListScene(int scene) { listScene = scene; return this; }

        public Builder setKeyWords(String words) { keyWords = words; return this; }

        public Builder addExtra(String key, String value) { extras.put(key, value); return this; }

        public Builder setLpFontSize(CpuLpFontSize size) { lpFontSize = size; return this; }

        public Builder setSubChannelId(String id) { subChannelId = id; return this; }

        public CPUAdRequest build() { return new CPUAdRequest(this); }
    }
}
