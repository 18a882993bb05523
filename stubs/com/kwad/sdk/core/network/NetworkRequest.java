// Stand-in for the ad SDK's network request base.
package com.kwad.sdk.core.network;

public class NetworkRequest {
}
