/*
 * Turns a deep link string into an activity intent and starts it, reporting each stage to a
 * LaunchCallback and returning 1, 0 or -1. launchSilently passes a NoOpCallback, whose
 * shouldFallback returns false, so it only starts an activity when the package manager can resolve
 * one. launch takes launch flags for the link's scheme from a ConfigService when ServiceProvider
 * supplies one. It then queries matching activities and either starts one directly, asks the
 * callback whether to start anyway, or gives up; any throwable inside the try goes to onError.
 */
package com.kwad.sdk.core.download.deeplink;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;

import java.util.List;

import strings.codec.table.bytes.decoder.ByteStringDecoder;

/**
 * 应用唤醒启动器。
 * 通过 deep link 尝试拉起目标应用，异常统一通过 LaunchCallback 回调。
 */
public final class DeepLinkLauncher {

    /** 启动过程回调，允许调用方决定未找到可处理的 Activity 时是否仍然启动。 */
    public interface LaunchCallback {
        /** 开始处理 deep link 前回调。 */
        void onPreStart();

        /** 调起成功后回调。 */
        void onSuccess();

        /** 未找到可处理该 deep link 的 Activity 时回调。 */
        void onPrepareFallback();

        /** 未找到可处理的 Activity 时，是否仍然尝试启动。 */
        boolean shouldFallback();

        /** 调用 startActivity 前回调。 */
        void onStart();

        /** 抛出异常时回调。 */
        void onError(Throwable t);
    }

    /** 空实现。 */
    public static class NoOpCallback implements LaunchCallback {
        /**
         * Four of these methods are final, so a subclass can change only onSuccess, onStart and
         * onError, and the fixed false from shouldFallback means a missing handler always ends in
         * a 0 result.
         */
        @Override public final void onPreStart() {}
        @Override public void onSuccess() {}
        @Override public final void onPrepareFallback() {}
        @Override public final boolean shouldFallback() { return false; }
        @Override public void onStart() {}
        @Override public void onError(Throwable t) {}
    }

    /**
     * 尝试 deep link 唤醒目标应用。
     *
     * @return 1=成功调起；0=参数无效、未命中或调用方不兜底；-1=异常
     */
    public static int launchSilently(Context context, String deepLink) {
        return launch(context, deepLink, new NoOpCallback());
    }

    public static int launch(Context context, String deepLink, @NonNull LaunchCallback callback) {
        // Invalid input returns 0 before onPreStart, so the callback receives no events at all in
        // this case.
        if (TextUtils.isEmpty(deepLink) || context == null) {
            return 0;
        }
        // Callback methods run inside the try as well, so an exception thrown by the caller's own
        // callback is also reported through onError and turns the result into -1.
        try {
            callback.onPreStart();
            Logger.d(StringDecoder.decode(new byte[]{}, 7), ByteStringDecoder.decode(new byte[]{}, 9) + deepLink);
            Uri uri = Uri.parse(deepLink);

            ConfigService service = ServiceProvider.get(ConfigService.class);
            // -1 is kept when no ConfigService is available, which routes the intent to the
            // FLAG_ACTIVITY_NEW_TASK branch below.
            int flags = -1;
            if (service != null) {
                flags = service.getDeepLinkFlags(uri.getScheme());
            }

            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(new byte[]{}, 252));
            intent.setData(uri);
            Logger.d(ByteStringDecoder.decode(new byte[]{}, 3), ByteStringDecoder.decode(new byte[]{}, 172) + flags);

            // setFlags replaces every flag rather than adding one, so a configured value must
            // include any task flag it needs; a configured 0 or negative value falls back to
            // FLAG_ACTIVITY_NEW_TASK.
            if (flags > 0) {
                intent.setFlags(flags);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which is
            // what startActivity with an implicit intent can reach.
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfos != null && resolveInfos.size() > 0) {
                callback.onStart();
                context.startActivity(intent);
                callback.onSuccess();
                return 1;
            }

            // Order on the fallback path is onPrepareFallback, shouldFallback, then onStart and
            // onSuccess around startActivity, the same pair used on the resolved path.
            callback.onPrepareFallback();
            if (callback.shouldFallback()) {
                callback.onStart();
                context.startActivity(intent);
                callback.onSuccess();
                return 1;
            }
            return 0;
        } catch (Throwable t) {
            callback.onError(t);
            return -1;
        }
    }
}
