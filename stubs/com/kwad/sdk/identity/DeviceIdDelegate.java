// Stand-in for the ad SDK's device-id delegate type, which the host may set.
package com.kwad.sdk.identity;

public interface DeviceIdDelegate extends DeviceIdProvider {
}
