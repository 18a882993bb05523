package com.kwad.sdk.core.response.adinfo;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.response.model.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdInfoUtilsTest {
    @Test
    public void aNativeAdWithoutShakeInfoGetsTheDefaultAcceleration() {
        AdInfo adInfo = new AdInfo();
        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        adInfo.adStyleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();

        assertEquals(2, AdInfoUtils.getShakeAcceleration(adInfo));
    }
}
