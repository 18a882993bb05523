package app.media.request;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** The image loader's fallback fetcher: hands on to Glide. */
public final class ImageFetcher {

    private ImageFetcher() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
