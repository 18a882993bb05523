package ad.nativeexpress;

import android.graphics.Bitmap;

import app.imageloader.ImageLoader2;

public class ImageLoadCallback implements ImageLoader2.LoadCallback {

    public final AdLoadListener outer;
    public ImageLoadCallback(AdLoadListener outer){
        this.outer= outer;
    }

    @Override
    public void onLoadFail(String url, String errMsg) {
    }

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        if (bitmap != null && bitmap.getWidth() != 0) {
            float ratio = bitmap.getHeight() / (float) bitmap.getWidth();
            NativeAdHelper.setImageRatio(outer.helper, ratio);
        }
    }
}
