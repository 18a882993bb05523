/*
 * Builds the views that show an ad and records ad sizes for reporting. createAdView either returns
 * the ad's own view or builds an AdImageView showing a randomly chosen image. handleExtraInfo
 * reads an image URL and an integer type from a nested map in the SDK extra info. It passes them
 * to createImageContainer, which inflates a layout, puts createAdView's result in its container
 * and sets the placeholder image; the inflated root becomes the media view. recordExpressSize and
 * recordPictureSize convert pixel sizes to dp and store them in the ad info's extras map, logging
 * and returning early on null input or non-positive sizes.
 */
package app.ad.view2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chi.lp.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import ad.bidding.AdImageView;

import app.common.security.text.codec.TextDecoder;
import app.ads.manager.AdSdkManager;
import app.toast.DensityUtils;
import app.assets.archive.Logger2;
import app.ad.view.NativeAdData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 广告展示 布局创建
 */
public class AdViewHelper {
    /**
     * 创建广告的展示布局
     */
    public static View createAdView(NativeAdData adData) {
        // A view already supplied by the ad is returned unchanged, and none of the image logic
        // below runs.
        View adView = adData.getAdView();
        if (adView == null) {
            String imageUrl;
            List<String> urls = adData.getImageUrls();
            if (urls != null && !urls.isEmpty()) {
                // 随机选取一张图片
                int random = new Random().nextInt(urls.size());
                String message = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 183))
                        .append(urls.size())
                        .append(TextDecoder.decode(new byte[]{}, 7))
                        .append(random).toString();
                Logger2.debug(TextDecoder.decode(new byte[]{}, 124), message);
                imageUrl = urls.get(random);
            } else {
                // 没有图片列表时使用默认图
                imageUrl = adData.getDefaultUrl();
            }
            // Created with the application context held by AdSdkManager, not an activity context.
            AdImageView imageView = new AdImageView(AdSdkManager.getManager().getApplication());
            adView = imageView;
            // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageUrl(imageUrl);
        }
        return adView;
    }

    /**
     * 从广点通广告的extraInfo中获取图片并设置媒体控件
     */
    public static void handleExtraInfo(NativeAdData adData, NativeUnifiedADData nativeUnifiedAD) {
        String message;
        String tag;
        // On null input the method only logs with a stack trace, so adData keeps whatever media
        // view it already had.
        if (adData == null || nativeUnifiedAD == null) {
            message = new StringBuilder().append(TextDecoder.decode(new byte[]{}, 47))
                    .append(adData)
                    .append(TextDecoder.decode(new byte[]{}, 7))
                    .append(nativeUnifiedAD).toString();
            tag = TextDecoder.decode(new byte[]{}, 111);
            Logger2.debugWithStack(tag, message);
            return;
        }

        Map<String, Object> extraInfo = nativeUnifiedAD.getExtraInfo();
        if (extraInfo == null) {
            tag = TextDecoder.decode(new byte[]{}, 98);
            message = TextDecoder.decode(new byte[]{}, 206);
            Logger2.debugWithStack(tag, message);
            return;
        }

        // The URL sits two levels deep: extra info, then a nested map, then a string. A non-map or
        // non-string value at either step ends the method without setting a media view.
        Object obj = extraInfo.get(StringDecoder.decode(new byte[]{}, 178));
        if (!(obj instanceof Map)) {
            message = TextDecoder.decode(new byte[]{}, 119) + obj;
            tag = StringDecoder.decode(new byte[]{}, 165);
            Logger2.debugWithStack(tag, message);
            return;
        }

        Map map = (Map) obj;
        obj = map.get(StringDecoder.decode(new byte[]{}, 254));
        if (!(obj instanceof String)) {
            message = TextDecoder.decode(new byte[]{}, 182) + obj;
            tag = TextDecoder.decode(new byte[]{}, 102);
            Logger2.debugWithStack(tag, message);
            return;
        }

        // The nested map must hold an Integer under this key; a missing or non-Integer value makes
        // the cast or unboxing throw.
        int type = (Integer) map.get(StringDecoder.decode(new byte[]{}, 52));
        // Only type 2 counts as clickable. Any other value, such as 1 or 3, passes 0 to
        // createImageContainer.
        boolean clickable = type == 2;
        String url = (String) obj;
        View container = createImageContainer(adData, url, clickable ? 1 : 0);
        adData.setMediaView(container);
    }

    /**
     * 从广点通回调的 NativeExpressADView 实例中获取广告布局原始的尺寸。<br/>
     *
     * @param adData   广告数据对象，将获取到的尺寸存入其参数中，可以用于数据上报
     * @param adWidget 广点通回调的 NativeExpressADView 实例
     */
    public static void recordExpressSize(NativeAdData adData, NativeExpressADView adWidget) {
        if (adData == null || adWidget == null) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 23), TextDecoder.decode(new byte[]{}, 16));
            return;
        }

        // Without a child there is no laid-out container to measure.
        if (adWidget.getChildCount() <= 0) {
            Logger2.debug(TextDecoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 16));
            return;
        }

        View container = adWidget.getChildAt(0);
        // The first child must carry FrameLayout.LayoutParams, otherwise this cast throws.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();

        int leftMargin = params.leftMargin;
        int rightMargin = params.rightMargin;
        int topMargin = params.topMargin;
        int bottomMargin = params.bottomMargin;

        int width = params.width;
        int height = params.height;
        // MATCH_PARENT and WRAP_CONTENT are negative, so such sizes stop here and nothing is
        // recorded; only explicit pixel sizes pass.
        if (width <= 0 || height <= 0) {
            String message = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 230))
                    .append(width).append(TextDecoder.decode(new byte[]{}, 228)).append(height).toString();
            Logger2.debug(TextDecoder.decode(new byte[]{}, 66), message);
            return;
        }
        // 实际的尺寸需要加上 margin
        width += leftMargin + rightMargin;
        height += topMargin + bottomMargin;

        // The extras map is changed in place. When it is null, recording is skipped but the size
        // is still logged.
        HashMap<String, String> trackingParams = adData.getAdInfo().getExtras();
        if (trackingParams != null) {
            String adExposureWidth = String.valueOf(DensityUtils.pxToDp(
                    AdSdkManager.getManager().getApplication(), width));
            trackingParams.put(TextDecoder.decode(new byte[]{}, 252), adExposureWidth);
            String adExposureHeight = String.valueOf(DensityUtils.pxToDp(
                    AdSdkManager.getManager().getApplication(), height));
            trackingParams.put(TextDecoder.decode(new byte[]{}, 39), adExposureHeight);
        }

        String message = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 25)).append(width)
                .append(TextDecoder.decode(new byte[]{}, 112)).append(height).toString();
        Logger2.debug(StringDecoder.decode(new byte[]{}, 49), message);
    }

    /**
     * 创建带图片的广告展示布局
     */
    public static View createImageContainer(NativeAdData nativeAdData, String imageUrl, int clickable) {
        // Because the parent is null, the root's layout parameters from the XML are not applied
        // until the root is added to a parent.
        View root = LayoutInflater.from(AdSdkManager.getManager().getApplication()).inflate(
                LayoutRes2.cancelable, null);
        FrameLayout container = (FrameLayout) root.findViewById(DrawableRes2.adPlaceholder.container);
        AdImageView imageView = (AdImageView) root.findViewById(DrawableRes2.adPlaceholder.image);
        // The ad view goes into the container, while the imageUrl argument is used only by the
        // placeholder image view.
        View adView = createAdView(nativeAdData);
        container.addView(adView);
        // Receives 0 or 1 when called from handleExtraInfo.
        imageView.setImageType(clickable);
        imageView.setImageUrl(imageUrl);
        return root;
    }

    /**
     * 获取广点通广告图片原始的width和height
     */
    public static void recordPictureSize(NativeAdData adData, NativeUnifiedADData nativeUnifiedAD) {
        if (adData == null || nativeUnifiedAD == null) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 51));
            return;
        }
        // Treated as pixels, since the values are later passed to pxToDp.
        int width = nativeUnifiedAD.getPictureWidth();
        int height = nativeUnifiedAD.getPictureHeight();
        // A zero or negative size counts as unknown, so nothing is recorded.
        if (width <= 0 || height <= 0) {
            String message = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 170))
                    .append(width).append(StringDecoder.decode(new byte[]{}, 36)).append(height).toString();
            Logger2.debug(StringDecoder.decode(new byte[]{}, 19), message);
            return;
        }
        // Records the size in the same way as recordExpressSize, but with no margins added and
        // under different keys.
        HashMap<String, String> trackingParams = adData.getAdInfo().getExtras();
        if (trackingParams != null) {
            String adImageWidth = String.valueOf(DensityUtils.pxToDp(
                    AdSdkManager.getManager().getApplication(), width));
            trackingParams.put(TextDecoder.decode(new byte[]{}, 178), adImageWidth);
            String adImageHeight = String.valueOf(DensityUtils.pxToDp(
                    AdSdkManager.getManager().getApplication(), height));
            trackingParams.put(TextDecoder.decode(new byte[]{}, 91), adImageHeight);
        }
        String message = new StringBuilder().append(TextDecoder.decode(new byte[]{}, 69))
                .append(width).append(StringDecoder.decode(new byte[]{}, 117)).append(height).toString();
        Logger2.debug(StringDecoder.decode(new byte[]{}, 54), message);
    }
}
