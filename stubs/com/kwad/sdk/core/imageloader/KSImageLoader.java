// Stand-in for the bundled ad SDK's image loader, handing on to Glide: an icon is shown round, with a placeholder
// until (or unless) its image loads.
package com.kwad.sdk.core.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class KSImageLoader {
    private KSImageLoader() {
    }

    public static void loadCircleIcon(ImageView view, String url, Drawable placeholder) {
        view.setImageDrawable(placeholder);
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(view);
    }

    /** An app icon with rounded corners of the given radius (px). */
    public static void loadAppIcon(ImageView view, String url, com.kwad.sdk.core.response.model.AdTemplate adTemplate, int radius) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(view).load(url).transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(Math.max(1, radius))).into(view);
    }

    public static final int IMGOPTION_NORMAL = 0;

    /** Loads an image into a bitmap for the listener, on the main thread. */
    public static void loadImage(String url, com.kwad.sdk.core.response.model.AdTemplate adTemplate, int option,
                                 com.kwad.sdk.core.imageloader.core.listener.ImageLoadingListener listener) {
        listener.onLoadingStarted(url, null);
        Glide.with(com.kwad.sdk.service.ServiceProvider.getContext()).asBitmap().load(url)
                .into(new com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>() {
                    @Override
                    public void onResourceReady(android.graphics.Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super android.graphics.Bitmap> transition) {
                        listener.onLoadingComplete(url, null, new com.kwad.sdk.core.imageloader.core.decode.DecodedResult(bitmap));
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        listener.onLoadingFailed(url, null, new com.kwad.sdk.core.imageloader.core.assist.FailReason(null));
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        listener.onLoadingCancelled(url, null);
                    }
                });
    }
}
