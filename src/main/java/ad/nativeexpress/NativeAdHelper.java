package ad.nativeexpress;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chi.lp.StringDecoder;
import com.quanerel.OverlayView;
import com.jcx.SharpMag.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import app.ad.view.NativeAdData;
import ad.box.util.AdConfigCache;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.assets.archive.Logger2;
import app.ads.sdk.core.module.AdManagerHolder;
import ad.text.codec.impl.StringCodec;

import pl.droidsonroids.gif.GifImageView;

public class NativeAdHelper {

    private float imageRatio = 1f;
    private final SparseArray<NativeUnifiedADData> adCache = new SparseArray<>();
    private String logTag = StringCodec.decode(new byte[]{}, 187);

    private MediaView findMediaView(View root) {
        ArrayList<View> queue = new ArrayList<View>();
        queue.add(root);
        while(!queue.isEmpty()) {
            View view = queue.remove(0);
            if (view instanceof MediaView) {
                return (MediaView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }

    private void bindNativeAdView(ViewGroup vRoot, List<View> clickableViews, final NativeUnifiedADData nativeAd, final AdItem item, final NativeAdData data) {
        final ViewGroup.LayoutParams lp_root = vRoot.getLayoutParams();
        final NativeAdContainer container = new NativeAdContainer(AdOverlayManager.getInstance().getApplication());
        container.setLayoutParams(new FrameLayout.LayoutParams(lp_root.width, lp_root.height));
        adCache.remove(item.getId());
        clickableViews.clear();

        // each removal shifts the remaining children down, so always take the first one
        int count = vRoot.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = vRoot.getChildAt(0);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            vRoot.removeView(child);
            container.addView(child, i, lp);

            if (!(child instanceof OverlayView)
                    && !(child instanceof GifImageView)
                    && !child.isClickable()) {
                clickableViews.add(child);
            }
        }
        vRoot.addView(container);

        String mApkInfoUrl = item.getStringParam(StringCodec.decode(new byte[]{},238));
        String nativeAdPosition = StringDecoder.decode(new byte[]{},182) +
                item.getStringParam(StringDecoder.decode(new byte[]{},151));
        Logger2.debug(StringDecoder.decode(new byte[]{},50), nativeAdPosition);
        if (item.getStringParam(StringDecoder.decode(new byte[]{},97)).equals(StringDecoder.decode(new byte[]{},29)) &&
                item.getStringParam(StringCodec.decode(new byte[]{},245)).equals(StringCodec.decode(new byte[]{},16)) &&
                TextUtils.isEmpty(mApkInfoUrl)) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);

                        if (child instanceof ImageView) {
                            DisplayMetrics dm = AdOverlayManager.getInstance().getApplication().getResources().getDisplayMetrics();
                            int m;
                            if(item.getIntParam(StringCodec.decode(new byte[]{},118))>0)
                            {
                                m = item.getIntParam(StringCodec.decode(new byte[]{},232));
                            }
                            else{
                                m = Math.min(dm.widthPixels, dm.heightPixels);
                            }

                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
                            lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                            lp.setMargins(0, 0, 0, m * 3 / 16);

                            child.setLayoutParams(lp);
                        }
                    }
                }
            });
        }

        if (item.getStringParam(StringCodec.decode(new byte[]{},87)).equals(StringCodec.decode(new byte[]{},44)) &&
                item.getStringParam(StringCodec.decode(new byte[]{},21)).equals(StringCodec.decode(new byte[]{},226)) &&
                TextUtils.isEmpty(mApkInfoUrl)) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Logger2.debug(StringCodec.decode(new byte[]{},62), StringDecoder.decode(new byte[]{},237));
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);

                        if (child instanceof ImageView){
                            Logger2.debug(StringDecoder.decode(new byte[]{},121), StringDecoder.decode(new byte[]{},71));
                            DisplayMetrics dm = AdOverlayManager.getInstance().getApplication().getResources().getDisplayMetrics();
                            int m;
                            if(item.getIntParam(StringCodec.decode(new byte[]{},248))>0)
                            {
                                m = item.getIntParam(StringCodec.decode(new byte[]{},136));
                            }
                            else{
                                m = Math.min(dm.widthPixels, dm.heightPixels);
                            }

                            FrameLayout.LayoutParams  lp = new FrameLayout.LayoutParams(-2, -2);
                            lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                            lp.setMargins(0, 0, m / 40, m * 9 / 40);

                            child.setLayoutParams(lp);
                        }
                    }
                }
            });
        }

        if (item.getStringParam(StringDecoder.decode(new byte[]{},237)).equals(StringDecoder.decode(new byte[]{},161)) &&
                item.getStringParam(StringDecoder.decode(new byte[]{},226)).equals(StringCodec.decode(new byte[]{},137)) &&
                TextUtils.isEmpty(mApkInfoUrl)) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);

                        if (child instanceof ImageView){
                            FrameLayout.LayoutParams  lp = new FrameLayout.LayoutParams(-2, -2);
                            lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                            lp.setMargins(0, 0, 0, container.getHeight() * 5 / 64);

                            child.setLayoutParams(lp);
                        }
                    }
                }
            });
        }

        if (item.getStringParam(StringDecoder.decode(new byte[]{},106)).equals(StringDecoder.decode(new byte[]{},216)) &&
                TextUtils.isEmpty(mApkInfoUrl)) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View gdt_logo = container.findViewById(R.id.dj3);
                    ViewGroup gdt_logo_parent = (ViewGroup) container.findViewById(R.id.g3o);
                    if (gdt_logo != null) {
                        gdt_logo.setVisibility(View.INVISIBLE);
                    }
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);

                        if (child instanceof ImageView){
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
                            lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                            if (child.getParent() != null) {
                                ((ViewGroup) child.getParent()).removeView(child);
                            }
                            child.setLayoutParams(lp);
                            gdt_logo_parent.addView(child, lp);
                        }
                    }

                }
            });
        }

        // bind ad
        nativeAd.bindAdToView(vRoot.getContext(), container, null, clickableViews);

        // bind media view for video ads
        if (nativeAd.getAdPatternType() == 2) {
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayMuted(!item.getType().equals(StringCodec.decode(new byte[]{},53)));
            builder.setDetailPageMuted(true);
            builder.setAutoPlayPolicy(1);
            builder.setEnableDetailPage(false);

            builder.setNeedCoverImage(true);
            builder.setNeedProgressBar(true);
            nativeAd.bindMediaView(findMediaView(vRoot), builder.build(), new NativeADMediaListener() {

                @Override
                public void onVideoClicked() {
                    String logStr = StringCodec.decode(new byte[]{},37) + item.getId();
                    Logger2.debugWithStack(StringCodec.decode(new byte[]{},31), logStr);
                    item.recordClick();
                }

                @Override
                public void onVideoCompleted() {
                    String logStr = StringCodec.decode(new byte[]{},190) + item.getId();
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{},88), logStr);
                    if (data.getMediaListener() != null) {
                        data.getMediaListener().onVideoAdComplete();
                    }
                }

                @Override
                public void onVideoError(AdError arg0) {
                    String logStr = StringCodec.decode(new byte[]{},100) + item.getId() + StringDecoder.decode(new byte[]{},42) + arg0.getErrorCode() + StringDecoder.decode(new byte[]{},143) + arg0.getErrorMsg();
                    Logger2.debugWithStack(StringCodec.decode(new byte[]{},148), logStr);
                }

                @Override
                public void onVideoInit() {
                    String logStr = StringDecoder.decode(new byte[]{},154) + item.getId();
                    Logger2.debugWithStack(StringCodec.decode(new byte[]{},3), logStr);
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    String logStr = StringDecoder.decode(new byte[]{},119) + videoDuration;
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{},167), logStr);
                }

                @Override
                public void onVideoLoading() {
                    String logStr = StringCodec.decode(new byte[]{},97) + item.getId();
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{},49), logStr);
                }

                @Override
                public void onVideoPause() {
                    String logStr = StringCodec.decode(new byte[]{},173) + item.getId();
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{},158), logStr);
                    if (data.getMediaListener() != null) {
                        data.getMediaListener().onVideoAdPaused();
                    }
                }

                @Override
                public void onVideoReady() {
                    String logStr = StringDecoder.decode(new byte[]{},12) + item.getId();
                    Logger2.debugWithStack(StringCodec.decode(new byte[]{},218), logStr);
                    if (data.getMediaListener() != null) {
                        data.getMediaListener().onVideoLoad();
                    }
                }

                @Override
                public void onVideoResume() {
                    String logStr = StringDecoder.decode(new byte[]{},24) + item.getId();
                    Logger2.debugWithStack(StringCodec.decode(new byte[]{},45), logStr);
                }

                @Override
                public void onVideoStart() {
                    String logStr = StringCodec.decode(new byte[]{},134) + item.getId();
                    Logger2.debugWithStack(StringCodec.decode(new byte[]{},35), logStr);
                    if (data.getMediaListener() != null) {
                        data.getMediaListener().onVideoAdStartPlay();
                    }
                }

                @Override
                public void onVideoStop() {
                    String logStr = StringDecoder.decode(new byte[]{},8) + item.getId();
                    Logger2.debugWithStack(StringCodec.decode(new byte[]{},46), logStr);
                }
            });
            //开启视频自动播放
            nativeAd.startVideo();
        }
    }

    private void dispatchAppStatus(NativeUnifiedADData nativeAd, NativeAdData data) {
        if (nativeAd == null) {
            return;
        }
        switch (nativeAd.getAppStatus()) {
            case 1:
                if (data != null && data.getDownloadListener() != null) {
                    data.getDownloadListener().onDownloadStart();
                }
                break;
            case 4:
                if (data != null && data.getDownloadListener() != null) {
                    data.getDownloadListener().onDownloadProgress(nativeAd.getProgress());
                }
                break;
            case 8:
                if (data != null && data.getDownloadListener() != null) {
                    data.getDownloadListener().onInstallFinish();
                }
                break;
        }
    }

    public static void bindNativeAdViewFor(NativeAdHelper nativeAdHelper, ViewGroup vRoot, List clickableViews, NativeUnifiedADData nativeAd, AdItem item, NativeAdData data) {
        nativeAdHelper.bindNativeAdView(vRoot, clickableViews, nativeAd, item, data);
    }

    public static void dispatchAppStatusFor(NativeAdHelper nativeAdHelper, NativeUnifiedADData nativeAd, NativeAdData data) {
        nativeAdHelper.dispatchAppStatus(nativeAd, data);
    }

    public static float setImageRatio(NativeAdHelper nativeAdHelper, float v) {
        return nativeAdHelper.imageRatio=v;
    }
    public static Bitmap applyAlpha(Bitmap alphaBmp, int i) {
        int mBitmapSize = alphaBmp.getWidth() * alphaBmp.getHeight();
        int[] mPixels = new int[mBitmapSize];
        alphaBmp.getPixels(mPixels, 0, alphaBmp.getWidth(), 0, 0, alphaBmp.getWidth(), alphaBmp.getHeight());
        int m = (i * 255) / 100;
        for (int j = 0; j < mBitmapSize; j++) {
            mPixels[j] = (m << 24) | (mPixels[j] & 0x00FFFFFF);//最高的8位为Alpha位
        }
        return Bitmap.createBitmap(mPixels, alphaBmp.getWidth(), alphaBmp.getHeight(), Bitmap.Config.ARGB_8888);
    }

    public static float getImageRatio(NativeAdHelper nativeAdHelper) {
        return nativeAdHelper.imageRatio;
    }

    public static SparseArray getAdCache(NativeAdHelper nativeAdHelper) {
        return nativeAdHelper.adCache;
    }

    public static String getLogTag(NativeAdHelper nativeAdHelper) {
        return nativeAdHelper.logTag;
    }

    public void releaseAd(AdItem item) {
        if (item != null) {
            if (item.isBidding() && adCache.get(item.getId()) != null) {
                adCache.get(item.getId()).sendLossNotification(AdConfigCache.randomizeUp(adCache.get(item.getId()).getECPM()), 1, StringDecoder.decode(new byte[]{},213));
            }
            adCache.remove(item.getId());
        }
    }

    public boolean canHandleScheme(String scheme) {
        if (TextUtils.isEmpty(scheme))
            return false;

        boolean mBoolean = false;

        if (AdManagerHolder.callbackHandler != null && ReportUploader.reportedIds.containsKey(scheme)) {
            String packageName = ReportUploader.reportedIds.get(scheme);
            String logStr = StringCodec.decode(new byte[]{},73) + packageName;
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{},12), logStr);
            if(TextUtils.isEmpty(packageName)){
                return false;
            }
            if (AdManagerHolder.callbackHandler != null) {
                return AdManagerHolder.callbackHandler.canHandle(packageName);
            } else {
                return mBoolean;
            }
        }
        Logger2.debugWithStack(StringCodec.decode(new byte[]{},90), StringCodec.decode(new byte[]{},137));
        return false;
    }

    public void pauseAd(final AdItem item) {
        item.pause();
    }

    public void loadAd(final AdItem item) {
        String logStr = StringCodec.decode(new byte[]{},184) + item.getPlacementId();
        Logger2.debug(StringCodec.decode(new byte[]{},58), logStr);
        NativeUnifiedAD mAdManager = new NativeUnifiedAD(AdOverlayManager.getInstance().getApplication(), item.getPlacementId(), new AdLoadListener(this, item));
        mAdManager.setMinVideoDuration(5);
        mAdManager.setMaxVideoDuration(60);
        mAdManager.loadData(1);
    }
}
