/*
 * Collects the outcome of probing one IP address: the address, an average latency, a success flag
 * and a weight. Attempts is fixed at 3 and a packet count at 20 when the object is built.
 * compareTo orders instances by latency, so sorting a list puts lower latencies first.
 */
package com.kwad.sdk.ip.direct;

import com.chi.lp.StringDecoder;

import obfuscation.runtime.strings.codec.impl.AdOpenCallback;

public final class IpResult implements Comparable {

    /**
     * Stays -1 until setLatency stores a measured average, so an unmeasured result sorts ahead of
     * measured ones.
     */
    private float latency = -1;
    private String ip;
    private int attempts;
    private int maxPackets;
    private StringBuffer log;
    private int weight;
    private boolean success;

    public IpResult(String ip) {
        this.ip = ip;
        maxPackets = 20;
        // measureLatency reads this value through getAttempts to decide how many connection probes
        // to start.
        attempts = 3;
        log = new StringBuffer();
    }

    /**
     * Truncates the float difference to int, so gaps under one unit compare as equal. For example,
     * 12.7 and 12.2 give (int) 0.5 = 0.
     */
    private int diff(IpResult other) {
        return (int) (this.latency - other.latency);
    }

    public int getAttempts() {
        return this.attempts;
    }

    public float getLatency() {
        return this.latency;
    }

    public String getIp() {
        return this.ip;
    }

    public int getWeight() {
        return this.weight;
    }

    public boolean isSuccess() {
        return this.success;
    }

    @Override
    public int compareTo(Object other) {
        IpResult ipResult = (IpResult) other;
        return this.diff(ipResult);
    }

    @Override
    public String toString() {
        return AdOpenCallback.decode(new byte[]{}, 114) + ip + '\'' +
                StringDecoder.decode(new byte[]{}, 234) + attempts +
                AdOpenCallback.decode(new byte[]{}, 212) + maxPackets +
                AdOpenCallback.decode(new byte[]{}, 119) + latency +
                AdOpenCallback.decode(new byte[]{}, 10) +
                StringDecoder.decode(new byte[]{}, 211) + success +
                '}';
    }

    public void setLatency(float latency) {
        this.latency = latency;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }


    public void setSuccess(boolean success) {
        this.success = success;
    }
}
