/*
 * Logs the video lifecycle of a native express video ad, tagging each entry with the item's pos id
 * from the owning AdListener, which attaches this listener in onADLoaded for video ads only. A
 * video error is the only event that changes state, by reporting the failure to the item; every
 * other callback only writes a debug log.
 */
package ad.nativeexpress;

import com.chi.lp.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import app.assets.archive.Logger2;
import app.text.codec.impl.internal.TextDecoder;

public class MediaListener implements NativeExpressMediaListener {

    /**
     * Source of the AdItem whose pos id tags each log line and which receives video failures.
     */
    public final AdListener listener;

    public MediaListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * 视频缓存成功
     */
    @Override
    public void onVideoCached(NativeExpressADView adView) {
        String details = StringDecoder.decode(new byte[]{}, 19) + listener.item.getPosId() ;
        Logger2.debug(TextDecoder.decode(new byte[]{}, 162), details);
    }

    @Override
    public void onVideoComplete(NativeExpressADView adView) {
        // The end of playback is only logged; the item is not notified.
        String adEcpmStr = StringDecoder.decode(new byte[]{}, 94) + listener.item.getPosId();
        Logger2.debug(TextDecoder.decode(new byte[]{}, 103),  adEcpmStr);
    }

    @Override
    public void onVideoError(NativeExpressADView adView, AdError error) {
        // The item hears of the failure before it is logged, and the error code becomes text by
        // concatenation, so code 0 is passed as "0".
        listener.item.onVideoFailed(error.getErrorCode() + "", error.getErrorMsg());
        // The log text joins the pos id, the error message and the error code in that order.
        String details = TextDecoder.decode(new byte[]{}, 22) + listener.item.getPosId() + StringDecoder.decode(new byte[]{}, 245) + error.getErrorMsg() + TextDecoder.decode(new byte[]{}, 132) + error.getErrorCode();
        Logger2.debug(StringDecoder.decode(new byte[]{}, 98), details);
    }

    @Override
    public void onVideoInit(NativeExpressADView adView) {
        String details = StringDecoder.decode(new byte[]{}, 83) + listener.item.getPosId() ;
        Logger2.debug(TextDecoder.decode(new byte[]{}, 51), details);
    }

    @Override
    public void onVideoLoading(NativeExpressADView adView) {
        String details = TextDecoder.decode(new byte[]{}, 188) + listener.item.getPosId() ;
        Logger2.debug(StringDecoder.decode(new byte[]{}, 153),  details);
    }

    @Override
    public void onVideoPageClose(NativeExpressADView adView) {
        // Detail page open and close are only logged; the loader's VideoOption turns the detail
        // page off.
        String adEcpmStr = TextDecoder.decode(new byte[]{}, 195) + listener.item.getPosId();
        Logger2.debug(StringDecoder.decode(new byte[]{}, 25), adEcpmStr);
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView adView) {
        String adEcpmStr = TextDecoder.decode(new byte[]{}, 133) + listener.item.getPosId() ;
        Logger2.debug(StringDecoder.decode(new byte[]{}, 91), adEcpmStr);
    }

    @Override
    public void onVideoPause(NativeExpressADView adView) {
        String adEcpmStr = TextDecoder.decode(new byte[]{}, 35) + listener.item.getPosId();
        Logger2.debug(StringDecoder.decode(new byte[]{}, 227), adEcpmStr);
    }

    @Override
    public void onVideoReady(NativeExpressADView adView, long videoDuration) {
        // The reported videoDuration is not used; only the pos id is logged.
        String adEcpmStr = TextDecoder.decode(new byte[]{}, 89) + listener.item.getPosId();
        Logger2.debug(TextDecoder.decode(new byte[]{}, 104), adEcpmStr);
    }

    @Override
    public void onVideoStart(NativeExpressADView adView) {
        String adEcpmStr = StringDecoder.decode(new byte[]{}, 93) + listener.item.getPosId() ;
        Logger2.debug(StringDecoder.decode(new byte[]{}, 166), adEcpmStr);
    }
}
