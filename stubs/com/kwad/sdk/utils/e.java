// Stand-in for the bundled ad SDK's app openers: a URL in the app that handles it, or the ad's app by its package.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class e {
    public static boolean a(Context context, String url, AdTemplate adTemplate) {
        return !TextUtils.isEmpty(url) && start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean i(Context context, AdTemplate adTemplate) {
        String packageName = AdInfoUtils.getAppPackageName(AdInfoHelper.getAdInfo(adTemplate));
        return !TextUtils.isEmpty(packageName)
                && start(context, context.getPackageManager().getLaunchIntentForPackage(packageName));
    }

    private static boolean start(Context context, Intent intent) {
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
