// Stand-in for the ad SDK's HTTP result holder.
package com.kwad.sdk.core.network;

public class HttpResult {
    public int statusCode = -1;
    public int code = -1;
    public String body;
    public Exception exception;
}
