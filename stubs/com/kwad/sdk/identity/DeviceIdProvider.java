// Stand-in for the ad SDK's device-id provider type.
package com.kwad.sdk.identity;

public interface DeviceIdProvider {
    String getImei();

    String getAndroidId();

    String getSerialNumber();

    String getIccId();

    String getOaid();
}
