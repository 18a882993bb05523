/*
 * Builds the account-ID request and sends it asynchronously, passing itself to AccountIdCallback
 * so the reply can reach sdk and channel. The URL is a base string read from a content provider
 * through DeviceInfo, followed by the StringCodec-encoded accountId. The Android ID, OAID and
 * channel go into the request headers.
 */
package com.talmetec;

import com.chi.lp.StringDecoder;
import com.velraria.info.DeviceInfo;

import java.util.HashMap;

import app.http.HttpClientManager;
import app.core.sdk.common.util.Logger2;
import app.assets.archive.StringCodec;
import app.text.codec.string.decoder.TextDecoder;

public class AccountIdUploadTask implements Runnable {

    public final SolarAttributionSdk sdk;
    public final String accountId;
    public final String channel;

    public AccountIdUploadTask(SolarAttributionSdk sdk, String accountId, String channel) {
        this.sdk = sdk;
        this.accountId = accountId;
        this.channel = channel;
    }

    @Override
    public void run() {
        // 获取基础路径并编码请求URL
        String requestBaseUrl = DeviceInfo.queryContentProvider(StringDecoder.decode(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 18));
        final String encodedUrl = requestBaseUrl + StringCodec.encode(accountId);

        // 创建请求头
        HashMap<String, String> headers = new HashMap<>();
        String androidId = DeviceInfo.getAndroidIdValue();
        headers.put(TextDecoder.decode(new byte[]{}, 79), androidId);
        String deviceOaid = DeviceInfo.getDeviceOaid();
        headers.put(TextDecoder.decode(new byte[]{}, 209), deviceOaid);
        headers.put(StringDecoder.decode(new byte[]{}, 95), channel);

        Logger2.debug(StringDecoder.decode(new byte[]{}, 152), TextDecoder.decode(new byte[]{}, 231) + headers);

        // 发起异步请求
        HttpClientManager.getInstance().getAsyncWithHeaders(encodedUrl, null, headers, new AccountIdCallback(this, encodedUrl), StringDecoder.decode(new byte[]{}, 33));
    }
}
