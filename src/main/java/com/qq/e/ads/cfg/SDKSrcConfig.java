/*
 * Holds a static SDK source string with a plain getter and setter.
 */
package com.qq.e.ads.cfg;

public class SDKSrcConfig {
    public static String sdkSrc;

    public static String getSdkSrc() {
        return sdkSrc;
    }

    public static void setSdkSrc(String sdkSrc) {
        SDKSrcConfig.sdkSrc = sdkSrc;
    }
}
