// Stand-in for the Tencent GDT ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Video options and duration limits are ignored here, and loadAD always answers exactly count
 * views, whereas the GDT SDK fetches up to that many from its server.
 */
public class NativeExpressAD extends LiteAbstractAD {
    private final Context context;
    private final ADSize size;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        super(posId);
        this.context = context;
        this.size = size;
        this.listener = listener;
    }

    String posId() {
        return posId;
    }

    NativeExpressADListener listener() {
        return listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadAD(int count) {
        AdError failure = takeFailure();
        post(() -> {
            if (failure != null) {
                listener.onNoAD(failure);
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < count; i++) views.add(new NativeExpressADView(context, this, size));
            listener.onADLoaded(views);
        });
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onNoAD(AdError error);
    }
}
