/*
 * Adapts the shared ImageLoader to this class's own LoadCallback interface, relaying each success
 * or failure unchanged to the caller's callback. Instances come from the Singleton registry
 * through getShared, so callers share one object.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.chi.lp.StringDecoder;

import util.singleton.Singleton;

public class ImageLoader2 extends Singleton {

    private static final String TAG = StringDecoder.decodeBytes(new byte[]{}, 84);

    /**
     * Casts whatever Singleton.getInstance registers for this class, so that registry must hold an
     * ImageLoader2 for this key.
     */
    public static ImageLoader2 getShared() {
        return (ImageLoader2) Singleton.getInstance(ImageLoader2.class);
    }

    public void loadBitmapDefault(Context context, String url, final LoadCallback callback) {
        // Delegates with resize type 2.
        loadBitmapType(context, url, 2, callback);
    }

    public void loadBitmapType(Context context, String url, int resizeType, final LoadCallback callback) {
        // The anonymous adapter calls the captured callback directly, so callback must be non-null
        // or the relay throws when ImageLoader reports back.
        ImageLoader.getInstance().loadBitmap(context, url, new ImageLoader.LoadCallback() {
            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                callback.onLoadSuccess(url, bitmap);
            }

            @Override
            public void onLoadFail(String url, String errorMsg) {
                callback.onLoadFail(url, errorMsg);
            }
        });
    }

    public void loadBitmap(Context context, String url, final LoadCallback callback) {
        ImageLoader.getInstance().loadBitmap(context, url, new ImageLoader.LoadCallback() {
            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                callback.onLoadSuccess(url, bitmap);
            }

            @Override
            public void onLoadFail(String url, String errorMsg) {
                callback.onLoadFail(url, errorMsg);
            }
        });
    }

    /**
     * Receives the URL that was requested along with either the decoded Bitmap or an error
     * message.
     */
    public interface LoadCallback {

        void onLoadSuccess(String url, Bitmap bitmap);

        void onLoadFail(String url, String errorMsg);

    }
}
