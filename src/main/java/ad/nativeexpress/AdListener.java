/*
 * Receives the ad SDK's native express callbacks for one AdItem and moves that item through load,
 * render, bidding and display. onADLoaded takes the first returned view, stores it in the loader's
 * adViews under the item's ad id, submits a report, preloads video for video ads, and calls
 * render. onRenderSuccess then wires the view into adData and either shows it at once or, for
 * bidding items, hands price reporting and the win/loss outcome to the item. An empty result, a
 * load error, a render error and a missing bid price each end in item.onLoadFailed.
 */
package ad.nativeexpress;

import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;

import java.util.List;

import app.assets.archive.Logger2;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.ad.view.NativeAdData;
import app.text.codec.impl.internal.TextDecoder;
import app.ad.view2.AdViewHelper;

/**
 * @noinspection deprecation
 */
public class AdListener implements NativeExpressAD.NativeExpressADListener {

    /**
     * The ad slot whose lifecycle hooks every callback invokes; ExposureCallback, WinLossCallback
     * and MediaListener also reach it through this listener.
     */
    public final AdItem item;

    /**
     * Owner of the shared adViews map and ad width that this listener and its helper callbacks
     * read and write.
     */
    public final NativeExpressLoader loader;

    /**
     * Display data that onRenderSuccess fills with the rendered view and exposure registration,
     * then passes to item.showAd either there or from WinLossCallback.onWin.
     */
    public final NativeAdData adData;

    public AdListener(NativeExpressLoader loader, AdItem item, NativeAdData adData) {
        this.loader = loader;
        this.item = item;
        this.adData = adData;
    }

    /**
     * 广告被点击时调用
     *
     * @param nativeExpressADView nativeExpressADView
     */
    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        Logger2.debug(TextDecoder.decode(new byte[]{}, 72), TextDecoder.decode(new byte[]{}, 41));
        item.onClicked();
    }

    /**
     * 广告被用户关闭时调用
     *
     * @param nativeExpressADView nativeExpressADView
     */
    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 105));
        // handleClose runs only when the item's render type equals one fixed value, while overlay
        // removal and onAdClosed run on every close.
        if (item.getRenderType().equals(StringDecoder.decode(new byte[]{}, 61))) {
            item.handleClose();
        }
        AdOverlayManager.getInstance().removeOverlay(item.getAdKey());
        item.onAdClosed();
    }

    /**
     * 广告曝光时调用
     *
     * @param nativeExpressADView nativeExpressADView
     */
    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Logger2.debug(TextDecoder.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 232));
        // The exposure is recorded on the item before its pending reports are flushed.
        item.onExposed();
        ReportUploader.flushReports(item);
    }

    /**
     * 广告离开当前应用时调用
     *
     * @param nativeExpressADView nativeExpressADView
     */
    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        Logger2.debug(TextDecoder.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 219));
    }

    /**
     * 广告拉取成功时调用
     *
     * @param list 广告数据
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        String adReceiveStr = TextDecoder.decode(new byte[]{}, 61) + item.getPosId();
        Logger2.debug(StringDecoder.decode(new byte[]{}, 202),  adReceiveStr);
        // onLoaded fires before the list is checked, so an empty result reaches onLoaded and then
        // onLoadFailed.
        item.onLoaded();
        if (list.size() > 0) {
            NativeExpressADView noAdItem = list.get(0);
            if (noAdItem != null && noAdItem.getExtraInfo() != null && !TextUtils.isEmpty((String) noAdItem.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 18)))) {
                item.putExtra(StringDecoder.decode(new byte[]{}, 138), (String) noAdItem.getExtraInfo().get(TextDecoder.decode(new byte[]{}, 147)));
            }
            // The view is stored even when it is null; ExposureCallback later reads it back by ad
            // id for the win price, and releaseAdView removes it.
            NativeExpressLoader.getAdViews(loader).put(item.getAdId(), noAdItem);
            if (noAdItem != null) {
                String apkInfoUrl = noAdItem.getApkInfoUrl();
                String details = StringDecoder.decode(new byte[]{}, 132) + apkInfoUrl;
                Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 50), details);
                // Bidding items report the view's own ECPM, and other items report the item's
                // fallback value.
                ReportUploader.submitReport(item, apkInfoUrl, String.valueOf(item.isBidding() ? noAdItem.getECPM() : item.getEcpmFallback()));
            }
            assert noAdItem != null;
            // Only video pattern ads get preloading and a MediaListener, and both are set up
            // before render().
            if (noAdItem.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                String adEcpmStr = StringDecoder.decode(new byte[]{}, 200) + item.getPosId();
                Logger2.debug(StringDecoder.decode(new byte[]{}, 97),  adEcpmStr);
                noAdItem.preloadVideo();
                noAdItem.setMediaListener(new MediaListener(this));
            }
            // render() answers through onRenderSuccess or onRenderFail.
            noAdItem.render();
        } else {
            Logger2.log(StringDecoder.decode(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 145));
            // An empty list is reported as a load failure with an empty error code.
            item.onLoadFailed("",  StringDecoder.decode(new byte[]{}, 244));
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        Logger2.debug(TextDecoder.decode(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 125));
        item.onLoadFailed( String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }

    /**
     * 当广告渲染出错时回调
     *
     * @param nativeExpressADView nativeExpressADView
     */
    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Logger2.debug(TextDecoder.decode(new byte[]{}, 164), TextDecoder.decode(new byte[]{}, 5));
        // Render failures also go through onLoadFailed, so the item can tell them apart from load
        // failures only by the message.
        item.onLoadFailed("", StringDecoder.decode(new byte[]{}, 63));
    }

    /**
     * 广告渲染成功的回调
     *
     * @param nativeExpressADView nativeExpressADView
     */
    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 238) + nativeExpressADView.getHeight());
        // The size is recorded before the view is attached; ExposureCallback later sends the win
        // notice and measures the container when the ad is registered.
        AdViewHelper.recordExpressSize(adData,nativeExpressADView);
        adData.setMediaView(nativeExpressADView);
        adData.setRegisterListener(new ExposureCallback(this, nativeExpressADView));
        // Closing the native ad destroys the view captured here.
        item.setCloseListener(new AdItem.CloseListener() {
            @Override
            public void nativeClose() {
                 nativeExpressADView.destroy();
                Logger2.debug(TextDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 146));
            }
        });
        // The win/loss callback is set before the price check, so it exists even for a rejected
        // bid. An ECPM of -1 ends as a load failure; any other value is reported, and display then
        // waits for WinLossCallback.onWin. Non-bidding items are shown immediately.
        if (item.isBidding()) {
            item.setWinLossCallback(new WinLossCallback(this, nativeExpressADView));
            // 没有有效的竞价价格
            if (nativeExpressADView.getECPM() == -1) {
                item.onLoadFailed("",  TextDecoder.decode(new byte[]{}, 217));
                return;
            }
            item.reportPrice(nativeExpressADView.getECPM());
        } else {
            item.showAd(adData);
        }
    }

}
