/*
 * Starts loading an ad's first click page image as its thumbnail and reports failures back to the
 * ad item. The click types come from the overlay manager's singleton for the given item. They act
 * as a per-ad cache that holds the loaded bitmap. When pages exist, loading is asynchronous and
 * the callback stores the bitmap and writes its width and height as strings into the extras of the
 * click types' own ad item. When no pages exist, either a cached bitmap's size is recorded at once
 * or a load failure is reported.
 */
package ad.box.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;

import java.util.HashMap;

import app.ad.view.AdClickTypes;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.sdk.lib.common.log.DebugLogger;
import app.imageloader.ImageLoader;
import app.support.text.codec.strings.TextDecoder;

public class ThumbnailLoader {
    // Loads the first page image of the ad and records its size in the ad's extras.
    public static void loadThumbnail(AdItem adItem) {
        // A null item is ignored silently, with no failure reported.
        if (null == adItem) {
            return;
        }
        // Everything below reads and writes this object, and the callback captures it, so the
        // later bitmap check sees any bitmap stored by an earlier load.
        final AdClickTypes clickTypes = AdOverlayManager.getInstance().getClickTypes(adItem);
        if (clickTypes == null) {
            // With no click types there is nothing to load, so the failure is reported and the
            // method ends.
            adItem.reportFailure(TextDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 41), "", "");
        } else if (clickTypes.getPages() != null && clickTypes.getPages().size() > 0) {
            // Only the first page is used, and it must be a String or the cast throws
            // ClassCastException.
            final String thumbnailUrl = (String) clickTypes.getPages().get(0);
            ImageLoader.getInstance().loadBitmap(AdOverlayManager.getInstance().getApplication(), thumbnailUrl, new ImageLoader.LoadCallback() {
                @Override
                public void onLoadSuccess(String key, Bitmap bitmap) {
                    if (null != bitmap) {
                        // The first bitmap stored wins: a later successful load neither replaces
                        // it nor rewrites the size extras.
                        if (clickTypes.getBitmap() != null) {
                            return;
                        }
                        clickTypes.setBitmap(bitmap);
                        // Sizes go into the extras of the item held by the click types, which need
                        // not be the item passed in; the log line uses the passed item's type and
                        // id.
                        AdItem captureItem = clickTypes.getAdItem();
                        if (null != captureItem) {
                            HashMap<String, String> extra = captureItem.getExtras();
                            if (null != extra) {
                                // For example, a 320 by 240 bitmap stores "320" and "240" as extra
                                // values.
                                int mWidth = bitmap.getWidth();
                                String mS1 = String.valueOf(mWidth);
                                extra.put(StringDecoder.decode(new byte[]{}, 21), mS1);
                                String mS2 = String.valueOf(bitmap.getHeight());
                                extra.put(StringDecoder.decode(new byte[]{}, 66), mS2);
                                String format = TextDecoder.decode(new byte[]{}, 90) + adItem.getType() + StringDecoder.decode(new byte[]{}, 168) + adItem.getAdId();
                                DebugLogger.debug(TextDecoder.decode(new byte[]{}, 92), format);
                                DebugLogger.debug(StringDecoder.decode(new byte[]{}, 156), TextDecoder.decode(new byte[]{}, 56) + bitmap.getWidth() + StringDecoder.decode(new byte[]{}, 15) + bitmap.getHeight());
                            }
                        }
                    }
                }

                @Override
                public void onLoadFail(String key, String errorMessage) {
                    // The failing key and the error message are joined into one message.
                    adItem.reportLoadFailure(StringDecoder.decode(new byte[]{}, 75), TextDecoder.decode(new byte[]{}, 245) + key + TextDecoder.decode(new byte[]{}, 15) + errorMessage, "", "");
                }
            });
        } else if (clickTypes.getBitmap() != null) {
            // Without pages, an already cached bitmap still has its size recorded, synchronously
            // and without logging.
            AdItem captureItem = clickTypes.getAdItem();
            if (null != captureItem) {
                HashMap<String, String> extra = captureItem.getExtras();
                if (null != extra) {
                    int mWidth = clickTypes.getBitmap().getWidth();
                    String mS1 = String.valueOf(mWidth);
                    extra.put(TextDecoder.decode(new byte[]{}, 111), mS1);
                    String mS2 = String.valueOf(clickTypes.getBitmap().getHeight());
                    extra.put(TextDecoder.decode(new byte[]{}, 97), mS2);
                }
            }
        } else if (TextUtils.isEmpty(clickTypes.getUrl()) && clickTypes.getLoadError() == null && !TextUtils.equals(clickTypes.getType(), StringDecoder.decode(new byte[]{}, 20))) {
            // Reported only when there is no URL, no earlier load error and the type differs from
            // the one excluded constant; otherwise nothing happens.
            adItem.reportLoadFailure(StringDecoder.decode(new byte[]{}, 85), TextDecoder.decode(new byte[]{}, 56), "", "");
        }
    }
}
