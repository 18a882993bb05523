// Stand-in for the bundled ad SDK's network request reporter type: the steps and results of one request are
// marked as it runs, then reported.
package com.kwad.sdk.core.network.report;

public interface Reporter {
    Reporter start();

    Reporter receiveEnd();

    Reporter computeReceiveTime();

    Reporter firstPacket();

    Reporter computeFirstByteTime();

    Reporter finish();

    Reporter computeFinishTime();

    Reporter setQueueTime(long queueTime);

    Reporter setHttpCode(int httpCode);

    Reporter markSuccess(int code);

    Reporter setResultCode(int result);

    Reporter setRetryCount(int retryCount);

    Reporter setUrl(String url);

    Reporter setHost(String host);

    Reporter setErrorMsg(String errorMsg);

    Reporter setErrorCode(int errorCode);

    Reporter setServerIp(String serverIp);

    void report();
}
