// Stand-in for the Tencent GDT ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.qq.e.ads.nativ;

import android.view.View;

/** An event listener told which view was clicked. */
public abstract class NativeADEventListenerWithClickInfo implements NativeADEventListener {
    public abstract void onADClicked(View clickedView);

    @Override
    public void onADClicked() {
        onADClicked(null);
    }
}
