// Stand-in for the bundled ad SDK's image-load listener.
package com.kwad.sdk.core.imageloader.core.listener;

import android.view.View;

import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;

import java.io.InputStream;

public interface ImageLoadingListener {
    void onLoadingStarted(String url, View view);

    boolean onDecode(String url, InputStream inputStream, DecodedResult decodedResult);

    void onLoadingComplete(String url, View view, DecodedResult decodedResult);

    void onLoadingFailed(String url, View view, FailReason failReason);

    void onLoadingCancelled(String url, View view);
}
