// Stand-in for the ad SDK's public native (self-rendered) ad type.
package com.kwad.sdk.api;

public interface KsNativeAd {
}
