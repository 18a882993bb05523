package ad.nativeexpress;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chi.lp.StringDecoder;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.ad.view.NativeAdData;
import app.ad.view2.AdViewHelper;
import app.ad.view2.DrawableRes2;
import app.ads.manager.AdSdkManager;
import app.assets.archive.ImageUtils;
import app.assets.archive.Logger2;
import app.imageloader.ImageLoader2;
import ad.text.codec.impl.StringCodec;

public class AdLoadListener implements NativeADUnifiedListener {

    public final NativeAdHelper helper;
    public final AdItem item;
    public AdLoadListener(NativeAdHelper helper, AdItem item){
        this.helper= helper;
        this.item= item;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {

        item.markLoaded();
        String str = item.getAdType() + StringCodec.decode(new byte[]{},250);
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{},178), str);

        if (list == null || list.size() <= 0 || list.get(0) == null) {
            Logger2.debug(StringDecoder.decode(new byte[]{},174), StringCodec.decode(new byte[]{},131));
            item.fail("", StringDecoder.decode(new byte[]{},17));
            return;
        }

        final NativeUnifiedADData nativeAd = list.get(0);

        if (nativeAd != null && nativeAd.getExtraInfo () != null && !TextUtils.isEmpty ( ( String ) nativeAd.getExtraInfo ().get (StringDecoder.decode(new byte[]{},163)) )) {
            item.setExtra(StringCodec.decode(new byte[]{},235), ( String ) nativeAd.getExtraInfo ().get (StringCodec.decode(new byte[]{},243)));
        }

        if(nativeAd != null) {
            String apkInfoUrl = nativeAd.getApkInfoUrl();
            Logger2.debugWithStack(StringCodec.decode(new byte[]{},15), StringCodec.decode(new byte[]{},246) + apkInfoUrl);
            ReportUploader.submitReport(item, apkInfoUrl, (item.isBidding() ? nativeAd.getECPM() : item.getEcpm()) + "");
        }

        NativeAdHelper.getAdCache(helper).put(item.getId(), nativeAd);
        NativeAdData data = new NativeAdData(AdOverlayManager.getInstance().getApplication(), item);
        data.setData(nativeAd);
        data.setTitle(nativeAd.getTitle());
        data.setDesc(nativeAd.getDesc());
        data.setButtonText(nativeAd.isAppAd()
                ? StringCodec.decode(new byte[]{100, 47, 86, 79, 112, 105, 109, 115, 87, 107, 110, 105, 90, 117, 110, 78, 10}, 18)
                : StringCodec.decode(new byte[]{90, 43, 86, 101, 116, 106, 109, 56, 83, 70, 98, 53, 102, 101, 106, 53, 10}, 132));
        Bitmap logo = ImageUtils.decodeRawResource(AdSdkManager.getManager().getContext().getResources(), DrawableRes2.adIcon.iconNormal);
        data.setLogoBitmap(NativeAdHelper.applyAlpha(logo, 1));
        AdViewHelper.recordPictureSize(data, nativeAd);
        String iconUrl = nativeAd.getIconUrl();
        if (iconUrl == null) {
            iconUrl = nativeAd.getImgUrl();
        }
        if (iconUrl == null) {
            if (nativeAd.getImgList() != null && nativeAd.getImgList().size() > 0) {
                iconUrl = nativeAd.getImgList().get(0);
            }
        }

        if (iconUrl != null) {
            data.setIconUrl(iconUrl);
        }

        int adPatternType = nativeAd.getAdPatternType();
        String imgUrl = nativeAd.getImgUrl();
        if (imgUrl == null) {
            if (nativeAd.getImgList() != null && nativeAd.getImgList().size() > 0) {
                imgUrl = nativeAd.getImgList().get(0);
            }
        }

        if (imgUrl != null) {
            if (NativeAdHelper.getImageRatio(helper) == 1f) {
                ImageLoader2 imageLoader2 = new ImageLoader2();
                imageLoader2.loadBitmapDefault(AdOverlayManager.getInstance().getApplication(), imgUrl, new ImageLoadCallback(this));
            }
        }

        switch (adPatternType) {
            case 1: {
                Logger2.debug(StringDecoder.decode(new byte[]{},166), StringDecoder.decode(new byte[]{},6));
            }
            // falls through
            case 4: {
                Logger2.debug(StringCodec.decode(new byte[]{},159), StringCodec.decode(new byte[]{},130));
                if (imgUrl == null) {
                    item.fail("", StringCodec.decode(new byte[]{},24));
                    return;
                }
                List<String> iconUrls = new ArrayList<>();
                iconUrls.add(imgUrl);
                data.addImages(iconUrls);
                data.setRenderType(StringDecoder.decode(new byte[]{},73));
                break;
            }
            case 3: {
                Logger2.debug(StringCodec.decode(new byte[]{},47), StringDecoder.decode(new byte[]{},114));
                if (nativeAd.getImgList() != null && nativeAd.getImgList().size() > 0) {
                    data.addImages(nativeAd.getImgList());
                    data.setRenderType(StringDecoder.decode(new byte[]{},77));
                } else {
                    item.fail("", StringCodec.decode(new byte[]{},122));
                    return;
                }
                break;
            }
            case 2: {
                Logger2.debug(StringDecoder.decode(new byte[]{},247), StringCodec.decode(new byte[]{},185));
                if (imgUrl == null) {
                    item.fail("", StringDecoder.decode(new byte[]{},138));
                    return;
                }
                List<String> iconUrls = new ArrayList<>();
                iconUrls.add(imgUrl);
                data.addImages(iconUrls);
                data.setRenderType(StringCodec.decode(new byte[]{},43));

                nativeAd.pauseVideo();

                // init media view
                NativeAdContainer container = new NativeAdContainer(AdOverlayManager.getInstance().getApplication());
                MediaView mediaView = new MediaView(AdOverlayManager.getInstance().getApplication());
                container.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                data.setMediaView(container);
                break;
            }
            default: {
                Logger2.debug(StringCodec.decode(new byte[]{},106), StringDecoder.decode(new byte[]{},116));
                item.fail("", StringDecoder.decode(new byte[]{},15));
                return;
            }
        }

        AdViewHelper.handleExtraInfo(data, nativeAd);

        AdRegisterListener listener = new AdRegisterListener(this, nativeAd, data);
        data.setRegisterViewListener(listener);
        item.setCloseListener(new AdItem.CloseListener() {
            @Override
            public void nativeClose() {
                nativeAd.destroy();
                Logger2.debug(StringDecoder.decode(new byte[]{},94),  StringCodec.decode(new byte[]{},250));
            }
        });

        // bid
        if (!item.isBidding()) {
            item.setAdData(data);
        } else {
            item.setBiddingCallback(new BiddingCallback(this,data,nativeAd));
            if (nativeAd.getECPM() != -1) {
                item.setEcpm(nativeAd.getECPM());
            } else {
                item.fail("", StringCodec.decode(new byte[]{},110));
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        String logStr = StringCodec.decode(new byte[]{},24) + adError.getErrorCode() + StringDecoder.decode(new byte[]{},201) + adError.getErrorMsg();
        Logger2.log(StringDecoder.decode(new byte[]{},92), logStr);
        item.fail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }
}
