/*
 * Handles the reply to the request sent by AccountIdUploadTask and turns it into a
 * purchase-channel report through the task's SDK. The reply text is parsed as JSON. Only when its
 * status field is 200 and its data field decodes through StringCodec to a non-empty string does
 * that string become the tag passed to setBuyChannel; otherwise the tag is empty. After a parsed
 * reply, the static attribution listener is notified and a stored flag is set.
 */
package com.talmetec;

import android.text.TextUtils;

import com.chi.lp.StringDecoder;

import app.http.HttpApi;
import app.http.HttpResponse;
import app.core.sdk.common.util.Logger2;
import app.assets.archive.MmkvStore;
import app.assets.archive.StringCodec;
import app.text.codec.string.decoder.TextDecoder;

import org.json.JSONObject;

public class AccountIdCallback implements HttpApi.ResponseCallback {

    /**
     * The task that sent the request; its sdk and channel fields receive the result.
     */
    public final AccountIdUploadTask task;
    public final String encodedUrl;

    public AccountIdCallback(AccountIdUploadTask task, String encodedUrl) {
        this.task = task;
        this.encodedUrl = encodedUrl;
    }

    @Override
    public void onResponse(HttpResponse result) {
        // The text read from getUrl is treated as the response body and parsed as JSON.
        String body = result.getUrl();
        Logger2.debug(TextDecoder.decode(new byte[]{}, 109), TextDecoder.decode(new byte[]{}, 82) + encodedUrl + TextDecoder.decode(new byte[]{}, 15) + body);

        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                int status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 42));
                // optInt gives 0 for a missing or non-numeric field, so a reply without a status
                // takes the else branch and reports an empty tag.
                if (status == 200) {
                    String data = jsonObject.optString(TextDecoder.decode(new byte[]{}, 230));
                    Logger2.debug(StringDecoder.decode(new byte[]{}, 142), TextDecoder.decode(new byte[]{}, 61) + data);

                    if (!TextUtils.isEmpty(data)) {
                        // 解码并处理数据
                        String decodedChannel = StringCodec.decode(data);
                        Logger2.debug(StringDecoder.decode(new byte[]{}, 250), TextDecoder.decode(new byte[]{}, 112) + decodedChannel);
                        if (!TextUtils.isEmpty(decodedChannel)) {
                            this.task.sdk.setBuyChannel(this.task.channel, decodedChannel);
                        } else {
                            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 138), TextDecoder.decode(new byte[]{}, 29));
                            this.task.sdk.setBuyChannel(this.task.channel, "");
                        }
                    } else {
                        Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 102), TextDecoder.decode(new byte[]{}, 172));
                        this.task.sdk.setBuyChannel(this.task.channel, "");
                    }
                } else {
                    Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 101), TextDecoder.decode(new byte[]{}, 42) + status);
                    this.task.sdk.setBuyChannel(this.task.channel, "");
                }
                // 更新SDK的归因结果
                if (SolarAttributionSdk.mSolarAttributionResultListener != null) {
                    SolarAttributionSdk.mSolarAttributionResultListener.onFinish();
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 157), TextDecoder.decode(new byte[]{}, 120));
                }
                MmkvStore.putBoolean2(StringDecoder.decode(new byte[]{}, 165), true);
                // Returning here skips the empty-tag fallback at the end of the method.
                return;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                Logger2.warn(StringDecoder.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 235) + throwable.getMessage());
            }
        } else {
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 232), TextDecoder.decode(new byte[]{}, 255));
        }

        // 响应为空或处理失败时，设置空渠道
        this.task.sdk.setBuyChannel(this.task.channel, "");
    }
}
