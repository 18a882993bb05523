package ad.nativeexpress;

import android.text.TextUtils;
import android.view.View;

import com.chi.lp.StringDecoder;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.comm.util.AdError;

import java.util.List;

import app.assets.archive.Logger2;
import app.ads.sdk.core.module.AdManagerHolder;
import ad.text.codec.impl.StringCodec;

public class AdEventListener extends NativeADEventListenerWithClickInfo {

    public final AdRegisterListener outer;
    public final List list;
    public AdEventListener(AdRegisterListener outer, List list) {
        this.outer = outer;
        this.list = list;
    }

    @Override
    public void onADClicked(View view) {
        if(list.size() != 0) {
            View clickedView = (View) list.get(0);
            if(clickedView != null) {
                clickedView.setTag(StringCodec.decode(new byte[]{},19));
            }
        }

        // log
        if (outer.data.getAdItem() != null) {
            if (outer.data.getAdItem().isDownload()) {
                outer.data.getAdItem().setExtra(StringCodec.decode(new byte[]{},78), StringDecoder.decode(new byte[]{},124));
                Logger2.debug(StringDecoder.decode(new byte[]{},112), NativeAdHelper.getLogTag(outer.outer.helper) + StringDecoder.decode(new byte[]{},255));
            } else {
                outer.data.getAdItem().setExtra(StringCodec.decode(new byte[]{},18), StringCodec.decode(new byte[]{},224));
                Logger2.debug(StringDecoder.decode(new byte[]{},45), NativeAdHelper.getLogTag(outer.outer.helper) + StringCodec.decode(new byte[]{},3));
            }

            outer.data.getAdItem().recordClick();
        } else {
            Logger2.debug(StringDecoder.decode(new byte[]{},57), NativeAdHelper.getLogTag(outer.outer.helper) + StringDecoder.decode(new byte[]{},14));
        }
    }

    @Override
    public void onADError(AdError error) {
        Logger2.debug(StringCodec.decode(new byte[]{},39), StringDecoder.decode(new byte[]{},32) + error.getErrorMsg());
    }

    @Override
    public void onADExposed() {
        if (outer.outer.item.getAdType().equals(StringCodec.decode(new byte[]{},174))) {
            outer.nativeAd.setVideoMute(false);
            Logger2.debugWithStack(StringCodec.decode(new byte[]{},225), StringDecoder.decode(new byte[]{},75) + outer.outer.item.getId() + StringCodec.decode(new byte[]{},201) + outer.nativeAd.getDesc());
        } else {
            outer.nativeAd.setVideoMute(true);
            Logger2.debugWithStack(StringCodec.decode(new byte[]{},188), StringDecoder.decode(new byte[]{},143) + outer.outer.item.getId() + StringDecoder.decode(new byte[]{},172) + outer.nativeAd.getDesc());
        }

        // callback
        outer.outer.item.markExposed();

        // report
        ReportUploader.flushReports(outer.outer.item);

        String apkInfoUrl = outer.nativeAd.getApkInfoUrl();
        if(AdManagerHolder.callbackHandler != null){
            Logger2.debug(StringDecoder.decode(new byte[]{},193), StringDecoder.decode(new byte[]{},94) + apkInfoUrl);
            Logger2.debug(StringDecoder.decode(new byte[]{},200), !TextUtils.isEmpty(apkInfoUrl) + StringCodec.decode(new byte[]{},34) + outer.outer.helper.canHandleScheme(ReportUploader.extractName(apkInfoUrl)));

            boolean shouldShow = AdManagerHolder.callbackHandler.isReportable(outer.outer.item.getSlotId(), outer.outer.item.getCode(), false, !TextUtils.isEmpty(apkInfoUrl), outer.outer.helper.canHandleScheme(ReportUploader.extractName(apkInfoUrl)));
            if (shouldShow) {
                if(list.size() != 0) {
                    AdManagerHolder.callbackHandler.trackView((View) list.get(0), outer.outer.item.getId(), outer.outer.item.getSlotId(), outer.outer.item.getCode());
                }
                outer.outer.item.setShown(true);
            }
        } else {
            outer.outer.item.setShown(false);
        }
    }

    @Override
    public void onADStatusChanged() {
        NativeAdHelper.dispatchAppStatusFor(outer.outer.helper, outer.nativeAd, outer.data);
    }
}
