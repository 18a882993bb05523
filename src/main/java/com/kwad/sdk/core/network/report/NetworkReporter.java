/*
 * Collects timing and outcome data for one network request and passes it to a ReportService looked
 * up through ServiceProvider. Callers drive it through the Reporter methods as a chain: start,
 * computeFirstByteTime, firstPacket, receiveEnd, computeReceiveTime, finish, computeFinishTime,
 * then report. Each timing step reads the mark left by the step before it and does nothing while
 * that mark is still -1. The setters fill one shared NetworkStats object, which report sends whole
 * on HTTP 200; any other code sends a reduced NetworkInfo2 copy instead.
 */
package com.kwad.sdk.core.network.report;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log.LogFacade;
import app.text.codec.strings.runtime.StringDecoder;
import com.chi.lp.TextDecoder;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkInfo2;
import com.kwad.sdk.core.network.NetworkStats;
import com.kwad.sdk.core.network.ReportService;
import com.kwad.sdk.ip.direct.DirectIpManager;
import com.kwad.sdk.service.ServiceProvider;

import java.util.Random;

public final class NetworkReporter implements Reporter {
    /**
     * Gates all output of log and starts true.
     */
    private static boolean logEnabled = true;
    /**
     * Shared by every instance, and each construction replaces it with a fresh value in [0, 1), so
     * it reflects only the most recently built reporter.
     */
    public static double randomFactor = 1.0d;
    private static volatile boolean reportEnabled = false;
    private static String tag = "";
    /**
     * -1 marks an unset timestamp, as isValidTime checks. The timestamps come from
     * elapsedRealtime, so they are milliseconds since boot, not wall-clock time.
     */
    private long finishTime = -1;
    /**
     * Holds the data for this reporter: every setter and timing step writes into it, and report
     * sends it.
     */
    private NetworkStats stats = new NetworkStats();
    /**
     * Set by firstPacket and read by computeReceiveTime, so a receive duration exists only once
     * both firstPacket and receiveEnd have run.
     */
    private long receiveStartTime = -1;
    private long receiveEndTime = -1;

    public NetworkReporter() {
        randomFactor = new Random().nextDouble();
    }

    private NetworkReporter markStart() {
        this.stats.startTime = SystemClock.elapsedRealtime();
        return this;
    }

    private NetworkReporter markReceiveEnd() {
        this.receiveEndTime = SystemClock.elapsedRealtime();
        log(StringDecoder.decode(new byte[]{}, 196) + this.receiveEndTime);
        return this;
    }

    private NetworkReporter computeReceiveDuration() {
        // Example: firstPacket at 1100 ms and receiveEnd at 1400 ms give a receive duration of 300
        // ms. If firstPacket never ran, the duration is left untouched.
        if (isValidTime(this.receiveStartTime) && isValidTime(this.receiveEndTime)) {
            this.stats.receiveDuration = this.receiveEndTime - this.receiveStartTime;
            log(StringDecoder.decode(new byte[]{}, 110) + this.stats.receiveDuration);
        }
        return this;
    }

    private NetworkReporter markFirstPacket() {
        if (isValidTime(this.stats.startTime)) {
            // Example: start at 1000 ms, computeFirstByteTime at 1080 ms and this call at 1100 ms
            // give a first packet duration of 100 ms and a delay of 20 ms.
            this.receiveStartTime = SystemClock.elapsedRealtime();
            this.stats.firstPacketDuration = this.receiveStartTime - this.stats.startTime;
            // The delay needs computeFirstByteTime to run before this call. Otherwise the delay
            // keeps its previous value, which is still logged below.
            if (isValidTime(this.stats.firstByteDuration)) {
                NetworkStats networkStats = this.stats;
                networkStats.firstPacketDelay = networkStats.firstPacketDuration - this.stats.firstByteDuration;
            }
            log(StringDecoder.decode(new byte[]{}, 161) + this.stats.firstPacketDuration);
            log(TextDecoder.decode(new byte[]{}, 206) + this.stats.firstPacketDelay);
        }
        return this;
    }

    private NetworkReporter markFinish() {
        // Measured from receiveEnd, so finish without receiveEnd records nothing. It also leaves
        // finishTime at -1, which makes computeFinishTime do nothing.
        if (isValidTime(this.receiveEndTime)) {
            this.finishTime = SystemClock.elapsedRealtime();
            this.stats.finishDuration = this.finishTime - this.receiveEndTime;
            log(TextDecoder.decode(new byte[]{}, 129) + this.stats.finishDuration);
        }
        return this;
    }

    private NetworkReporter computeTotalDuration() {
        if (isValidTime(this.finishTime)) {
            this.stats.postFinishDuration = SystemClock.elapsedRealtime() - this.finishTime;
            // The check runs after the value is stored, so a short duration on a successful
            // request is first written and then reset to -1.
            resetInvalidDuration();
            log(TextDecoder.decode(new byte[]{}, 251) + this.stats.postFinishDuration);
        }
        return this;
    }

    // Durations below the threshold are discarded for result type 1.
    private void resetInvalidDuration() {
        // Example: with result type 1, a post-finish duration of 30 ms is below 50 ms and becomes
        // -1, while 50 ms or more is kept. Other result types keep any value.
        if (this.stats != null && this.stats.resultType == 1) {
            if (!isAboveThreshold(this.stats.postFinishDuration)) {
                this.stats.postFinishDuration = -1;
            }
        }
    }

    private NetworkReporter recordIpInfo() {
        // The latencies are narrowed to int, so any fractional or out-of-range part is lost.
        this.stats.primaryAvgLatency = (int) DirectIpManager.getPrimaryAvgLatency();
        this.stats.weightedAvgLatency = (int) DirectIpManager.getWeightedAvgLatency();
        this.stats.bestLatency = (int) DirectIpManager.getBestLatency();
        return this;
    }

    private static boolean isAboveThreshold(long duration) {
        return duration >= 50;
    }

    private static boolean isValidTime(long time) {
        return time != -1;
    }

    private void reportFailure() {
        // Only the error message, host, HTTP code, error code, URL and retry flag are copied, so a
        // failure report carries no timing data.
        NetworkInfo2 requestInfo = toRequestInfo(this.stats);
        ReportService reportService = ServiceProvider.get(ReportService.class);
        // With no ReportService registered the report is dropped, but the payload is still logged.
        if (reportService != null) {
            reportService.report(requestInfo);
        }
        Logger2.d(TextDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 199) + requestInfo.toJson().toString());
    }

    private NetworkReporter setTotalDuration(long duration) {
        this.stats.totalDuration = duration;
        log(StringDecoder.decode(new byte[]{}, 190) + duration);
        return this;
    }

    // Requests without a URL, or whose URL contains one of the excluded markers, are not reported.
    private static boolean shouldSkip(@NonNull NetworkInfo2 requestInfo) {
        // An empty or null URL always skips. The URL is lowercased before the markers are searched
        // for.
        if (TextUtils.isEmpty(requestInfo.url)) {
            return true;
        }
        String lowerCase = requestInfo.url.toLowerCase();
        return lowerCase.contains(StringDecoder.decode(new byte[]{}, 52)) || lowerCase.contains(TextDecoder.decode(new byte[]{}, 128)) || lowerCase.contains(TextDecoder.decode(new byte[]{}, 52));
    }

    private NetworkReporter storeErrorCode(int errorCode) {
        this.stats.errorCode = errorCode;
        log(StringDecoder.decode(new byte[]{}, 54) + errorCode);
        // Setting an error code also captures the current direct IP and the latency figures, so an
        // error report carries the network state from the moment the code was set.
        storeDirectIp(DirectIpManager.getCurrentIp());
        recordIpInfo();
        return this;
    }

    private NetworkReporter storeErrorMsg(String errorMsg) {
        ((CommercialEvent) this.stats).errorMsg = errorMsg;
        log(errorMsg);
        return this;
    }

    private NetworkReporter storeHost(String url) {
        try {
            // A URL that throws while parsing is logged and leaves the host as it was. A URL with
            // no host stores null.
            this.stats.host = Uri.parse(url).getHost();
            log(StringDecoder.decode(new byte[]{}, 104) + this.stats.host);
        } catch (Exception e) {
            Logger2.e(StringDecoder.decode(new byte[]{}, 65), LogFacade.stackTraceToString(e));
        }
        return this;
    }

    private NetworkReporter storeHttpCode(int httpCode) {
        this.stats.httpCode = httpCode;
        log(StringDecoder.decode(new byte[]{}, 0) + httpCode);
        return this;
    }

    private static void log(String message) {
        if (logEnabled) {
            Logger2.d(TextDecoder.decode(new byte[]{}, 94), message);
        }
    }

    private NetworkReporter storeResult(int result) {
        this.stats.result = result;
        log(StringDecoder.decode(new byte[]{}, 95) + result);
        return this;
    }

    private NetworkReporter storeResultType(int resultType) {
        this.stats.resultType = resultType;
        log(TextDecoder.decode(new byte[]{}, 183) + resultType);
        return this;
    }

    private NetworkReporter storeServerIp(String serverIp) {
        this.stats.serverIp = serverIp;
        log(StringDecoder.decode(new byte[]{}, 5) + serverIp);
        return this;
    }

    private NetworkReporter storeDirectIp(String directIp) {
        this.stats.directIp = directIp;
        return this;
    }

    private NetworkReporter storeQueueTime(long queueTime) {
        this.stats.queueTime = queueTime;
        log(StringDecoder.decode(new byte[]{}, 49) + queueTime);
        return this;
    }

    private NetworkReporter storeUrl(String url) {
        // An empty URL changes nothing, so any earlier URL stays in the stats.
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        // The full URL is stored for reporting, even though the log line below may show a
        // shortened form.
        this.stats.url = url;
        // Only the part before the separator is logged.
        if (url.contains(StringDecoder.decode(new byte[]{}, 67))) {
            String[] split = url.split(TextDecoder.decode(new byte[]{}, 110));
            // The guard keeps the full URL when the split yields no elements.
            if (split.length > 0) {
                url = split[0];
            }
        }
        if (!TextUtils.isEmpty(url)) {
            log(StringDecoder.decode(new byte[]{}, 1) + url);
        }
        return this;
    }

    private static NetworkInfo2 toRequestInfo(NetworkStats networkStats) {
        NetworkInfo2 requestInfo = new NetworkInfo2();
        requestInfo.errorMsg = networkStats.errorMsg;
        requestInfo.host = networkStats.host;
        requestInfo.httpCode = networkStats.httpCode;
        requestInfo.errorCode = networkStats.errorCode;
        requestInfo.url = networkStats.url;
        requestInfo.retryFlag = networkStats.retryFlag;
        return requestInfo;
    }

    @Override
    public final Reporter start() {
        return markStart();
    }

    @Override
    public final Reporter receiveEnd() {
        return markReceiveEnd();
    }

    @Override
    public final Reporter computeReceiveTime() {
        return computeReceiveDuration();
    }

    @Override
    public final Reporter firstPacket() {
        return markFirstPacket();
    }

    @Override
    public final Reporter computeFirstByteTime() {
        if (isValidTime(this.stats.startTime)) {
            // Measures the time from start to this call. It must run after start and before
            // firstPacket for the first packet delay to be computed.
            this.stats.firstByteDuration = SystemClock.elapsedRealtime() - this.stats.startTime;
            log(StringDecoder.decode(new byte[]{}, 187) + this.stats.firstByteDuration);
        }
        return this;
    }

    @Override
    public final Reporter finish() {
        return markFinish();
    }

    @Override
    public final Reporter computeFinishTime() {
        return computeTotalDuration();
    }

    @Override
    public final Reporter setQueueTime(long queueTime) {
        return storeQueueTime(queueTime);
    }

    @Override
    public final Reporter setHttpCode(int httpCode) {
        return storeHttpCode(httpCode);
    }

    @Override
    public final Reporter markSuccess(int code) {
        // Marks the request as successful with result type 1, the only type to which the 50 ms
        // post-finish threshold applies.
        return storeResultType(1);
    }

    @Override
    public final Reporter setResultCode(int result) {
        return storeResult(result);
    }

    @Override
    public final Reporter setRetryCount(int retryCount) {
        // A nonzero count raises retryFlag to 1. A zero count leaves the flag as it was, so a
        // later call with 0 does not clear it.
        this.stats.retryCount = retryCount;
        if (retryCount != 0) {
            this.stats.retryFlag = 1;
        }
        return this;
    }

    @Override
    public final Reporter setUrl(String url) {
        return storeUrl(url);
    }

    @Override
    public final Reporter setHost(String url) {
        return storeHost(url);
    }

    @Override
    public final Reporter setErrorMsg(String errorMsg) {
        return storeErrorMsg(errorMsg);
    }

    @Override
    public final Reporter setErrorCode(int errorCode) {
        return storeErrorCode(errorCode);
    }

    @Override
    public final Reporter setServerIp(String serverIp) {
        return storeServerIp(serverIp);
    }

    @Override
    public final void report() {
        // Skipped requests are neither reported nor logged.
        if (shouldSkip(this.stats)) {
            return;
        }
        // Any code other than 200, including redirects, takes the failure path, and no total
        // duration is computed.
        if (this.stats.httpCode != 200) {
            reportFailure();
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Without start the duration is -1. It is still stored on the stats, but the check below
        // then blocks the report.
        long duration = isValidTime(this.stats.startTime) ? elapsedRealtime - this.stats.startTime : -1;
        setTotalDuration(duration);
        // Only requests with a known total duration of at most 30 seconds are reported.
        if (duration <= 30000 && duration > -1) {
            ReportService reportService = ServiceProvider.get(ReportService.class);
            if (reportService != null) {
                reportService.report(this.stats);
            }
            log(TextDecoder.decode(new byte[]{}, 32) + this.stats.toString());
        }
    }
}
