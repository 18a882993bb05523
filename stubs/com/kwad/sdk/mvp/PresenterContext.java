// Stand-in for the bundled ad SDK's screen state that its ad presenters share: the ad on screen, and
// the click on it, which converts the ad as the SDK converts a click (download or deep link).
package com.kwad.sdk.mvp;

import android.content.Context;

import com.kwad.components.core.convert.handler.AdConvertHandler;

public class PresenterContext extends BaseCallerContext {
    public void handleAdClick(int clickScene, Context context, int itemType, int convertType) {
        AdConvertHandler.startConvert(new AdConvertHandler.ConvertParams(mAdTemplate, convertType));
    }

    /** A click with its play time, whether it was automatic, and the ad-log details of the click. */
    public void handleAdClick(int clickScene, Context context, int itemType, int convertType, long playDuration,
                              boolean auto, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder logInfo) {
        handleAdClick(clickScene, context, itemType, convertType);
    }
}
