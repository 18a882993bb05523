/*
 * Implements a simple SNTP client over UDP. requestTime builds a 48-byte request, stamps it with
 * the local time and sends it to port 123. It then receives the reply into the same buffer, checks
 * the header fields and timestamps, and derives the round-trip delay and clock offset. Results are
 * kept in fields that the getters read. They are meaningful only after requestTime has returned
 * true, and a failed call leaves the previous values unchanged.
 */
package app.assets.archive;

import android.os.SystemClock;

import com.chi.lp.StringDecoder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

import app.core.util.text.codec.StringCodec;

public class NtpClient {

    private long roundTripDelay;
    private long elapsedRealtime;
    private long clockOffset;
    private long ntpTime;

    /**
     * Byte positions of the 64-bit timestamps inside the 48-byte packet; each timestamp is 32 bits
     * of seconds followed by 32 bits of fraction.
     */
    private static final int TRANSMIT_TIMESTAMP_OFFSET = 40;
    private static final int RECEIVE_TIMESTAMP_OFFSET = 32;
    private static final int ORIGINATE_TIMESTAMP_OFFSET = 24;
    private static final int NTP_PACKET_LENGTH = 48;
    private static final int STRATUM_UNSYNCHRONIZED = 16;

    /**
     * Seconds from 1900-01-01, the NTP epoch, to 1970-01-01, the Unix epoch.
     */
    private static final long NTP_UNIX_EPOCH_OFFSET = 2208988800L;

    private static final int STRATUM_UNSPECIFIED = 0;

    private static final int LI_MASK = 3;

    private static final int NTP_VERSION = 3;

    private static final int MODE_CLIENT = 3;

    private static final int MODE_SERVER = 4;

    private static final int MODE_BROADCAST = 5;

    private static final int MAX_STRATUM = 15;

    private static final int NTP_PORT = 123;

    private static final boolean DEBUG_LOGGING = true;

    /**
     * Converts a 32.32 fixed-point NTP timestamp to Unix milliseconds; for example, a fraction of
     * 0x80000000 adds 1000 * 2^31 / 2^32 = 500 ms. An all-zero field maps to 0, which lets
     * validateResponse spot an unset transmit time.
     */
    private long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsignedInt(buffer, offset);
        long fraction = readUnsignedInt(buffer, offset + 4);
        long unixSeconds = seconds - NTP_UNIX_EPOCH_OFFSET;
        long unixMillis = 1000 * unixSeconds + 1000 * fraction / 0x100000000L;
        if (seconds == 0 && fraction == 0) {
            unixMillis = 0;
        }
        return unixMillis;
    }

    /**
     * Rejects replies with leap indicator 3, a mode other than server (4) or broadcast (5), a
     * stratum of 0 or above 15, or a zero transmit timestamp.
     */
    private static void validateResponse(byte mode, byte leapIndicator, int stratum, long transmitTimestamp) throws NtpException {
        if(leapIndicator == 3) {
            throw new NtpException(StringDecoder.decode(new byte[]{}, 223));
        }
        if(mode != 4 && mode != 5) {
            throw new NtpException(StringDecoder.decode(new byte[]{}, 243) + mode);
        }
        if(stratum == 0 || stratum > 15) {
            throw new NtpException(StringCodec.decode(new byte[]{}, 157) + stratum);
        }
        if(transmitTimestamp == 0L) {
            throw new NtpException(StringDecoder.decode(new byte[]{}, 158));
        }
    }

    /**
     * Reads four bytes big-endian. Each negative Java byte is turned back into 128..255; for
     * example, 0x80 is read as -128, and (-128 & 0x7f) + 0x80 gives 128.
     */
    private long readUnsignedInt(byte[] buffer, int offset) {
        // bytes are read as unsigned values
        int b0 = buffer[offset];
        if ((b0 & 0x80) == 0x80) {
            b0 = (b0 & 0x7f) + 0x80;
        }
        int b1 = buffer[offset + 1];
        if ((b1 & 0x80) == 0x80) {
            b1 = (b1 & 0x7f) + 0x80;
        }
        int b2 = buffer[offset + 2];
        if ((b2 & 0x80) == 0x80) {
            b2 = (b2 & 0x7f) + 0x80;
        }
        int b3 = buffer[offset + 3];
        if ((b3 & 0x80) == 0x80) {
            b3 = (b3 & 0x7f) + 0x80;
        }

        long seconds = ((long) b0 << 24) + ((long) b1 << 16)
                + ((long) b2 << 8) + (long) b3;
        return seconds;
    }

    /**
     * The inverse of readTimestamp; for example, 1500 ms becomes 1 + epoch offset seconds and 500
     * * 2^32 / 1000 = 0x80000000 as the fraction. A zero time writes eight zero bytes.
     */
    private void writeTimestamp(byte[] buffer, int offset, long time) {
        if (time == 0) {
            Arrays.fill(buffer, offset, offset + 8, (byte) 0x0);
            return;
        }
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += NTP_UNIX_EPOCH_OFFSET;
        long fraction = milliseconds * 0x100000000L / 1000L;

        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds >> 0);

        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);

        // The lowest fraction byte is filled with a random value from 0 to 254 instead of the
        // computed one.
        buffer[offset++] = (byte) (Math.random() * 255.0);
    }

    public long getRoundTripDelay() {
        return roundTripDelay;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    public long getNtpTime() {
        return ntpTime;
    }

    /**
     * Returns true on success and false on any failure; timeout is in milliseconds and makes
     * receive throw when no reply arrives in time.
     */
    public boolean requestTime(String host, int timeout) {
        DatagramSocket socket = null;
        try {
            InetAddress address = InetAddress.getByName(host);
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            byte[] buffer = new byte[NTP_PACKET_LENGTH];
            // The request and the response share this buffer, so after receive the reads below see
            // the server's bytes.
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);

            // leap indicator 0, version 3, client mode
            buffer[0] = 0x1B;

            // Both clocks are sampled together so that responseTime is built from the monotonic
            // elapsed time, which wall-clock changes during the exchange cannot skew.
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, TRANSMIT_TIMESTAMP_OFFSET, requestTime);

            socket.send(request);

            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);

            long responseTicks = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseTicks - requestTicks);

            // Leap indicator is the top two bits, mode the low three bits; stratum is read as
            // unsigned.
            byte leapIndicator = (byte) ((buffer[0] >> 6) & LI_MASK);
            byte mode = (byte) (buffer[0] & 7);
            int stratum = buffer[1] & 0xFF;

            // The originate field holds the server's echo of the transmit time this client sent.
            long originateTime = readTimestamp(buffer, ORIGINATE_TIMESTAMP_OFFSET);
            long receiveTime = readTimestamp(buffer, RECEIVE_TIMESTAMP_OFFSET);
            long transmitTime = readTimestamp(buffer, TRANSMIT_TIMESTAMP_OFFSET);

            validateResponse(mode, leapIndicator, stratum, transmitTime);

            // Local elapsed time minus the server's hold time; for example, 100 ms elapsed with
            // receive 1000 and transmit 1010 gives 90 ms.
            long roundTripTime = responseTicks - requestTicks - (transmitTime - receiveTime);
            // Offset = ((T2 - T1) + (T3 - T4)) / 2; for example, T1 = 0, T2 = 600, T3 = 610 and T4
            // = 100 give (600 + 510) / 2 = 555 ms.
            long clockOffset = (receiveTime - originateTime + (transmitTime - responseTime)) / 2;

            Logger2.debug(TimeSync.TAG, StringDecoder.decode(new byte[]{}, 91) + address.toString()
                    + StringDecoder.decode(new byte[]{}, 130) + roundTripTime);
            Logger2.debug(TimeSync.TAG, StringDecoder.decode(new byte[]{}, 169) + roundTripTime
                    + StringDecoder.decode(new byte[]{}, 22) + clockOffset
                    + StringDecoder.decode(new byte[]{}, 149));

            this.roundTripDelay = roundTripTime;
            this.clockOffset = clockOffset;
            // ntpTime is the corrected time at the moment elapsedRealtime was sampled, so later
            // times can be estimated as ntpTime plus the elapsed ticks since then.
            this.ntpTime = responseTime + clockOffset;
            this.elapsedRealtime = responseTicks;

            return true;
        } catch (Exception e) {
            // Name resolution, socket errors, timeouts and NtpException all land here and leave
            // the stored fields untouched.
            Logger2.debug(TimeSync.TAG, StringCodec.decode(new byte[]{}, 11) + host
                    + StringCodec.decode(new byte[]{}, 247) + e.getMessage());
            return false;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    /**
     * Only resolves the host name; no packet is sent, so true means the name resolved, not that a
     * server answered.
     */
    public boolean isReachable(String host) {
        try {
            InetAddress address = InetAddress.getByName(host);
            if (address != null) {
                return true;
            }
        } catch (UnknownHostException e) {
        }
        return false;
    }

    public long getClockOffset() {
        return clockOffset;
    }

    /**
     * Carries the reason a reply failed validation; requestTime catches it and returns false.
     */
    public static class NtpException extends Exception {
        public NtpException(String message) {
            super(message);
        }
    }
}
