// Stand-in for the ad SDK's network error codes.
package com.kwad.sdk.core.network;

public enum ErrorInfo {
    NETWORK_ERROR(40001, "network error"),
    NETWORK_TIMEOUT(40002, "network timeout"),
    SOCKET_TIMEOUT(40002, "socket timeout"),
    REQUEST_FAILED(40003, "request failed"),
    DATA_EMPTY(40004, "data empty"),
    PARSE_FAILED(40005, "parse failed");

    public final int errorCode;
    public final String msg;

    ErrorInfo(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
