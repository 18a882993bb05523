package app.assets.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Clock sync against an NTP server on this machine. HttpTimeSync sends a hidden request
 * method, which HttpURLConnection refuses while hidden strings stay tokens.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockSyncTest {
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);

    @Test
    public void ntpClientComputesTheOffsetOfALocalServerAnHourAhead() throws Exception {
        DatagramSocket socket = new DatagramSocket(123, InetAddress.getLoopbackAddress());
        Thread ntpServer = new Thread(() -> answerOnce(socket, HOUR));
        ntpServer.start();
        try {
            NtpClient client = new NtpClient();

            assertTrue(client.requestTime("127.0.0.1", 3000));
            assertEquals(HOUR, client.getClockOffset(), 2000);
            assertEquals(System.currentTimeMillis() + HOUR, client.getNtpTime(), 2000);
        } finally {
            socket.close();
            ntpServer.join(3000);
        }
    }

    /** An NTP server of stratum 1 whose clock runs {@code ahead} ms ahead of this machine's. */
    private static void answerOnce(DatagramSocket socket, long ahead) {
        try {
            byte[] buffer = new byte[48];
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            socket.receive(packet);
            System.arraycopy(buffer, 40, buffer, 24, 8);
            buffer[0] = 0x1C;
            buffer[1] = 1;
            long now = System.currentTimeMillis() + ahead;
            writeTimestamp(buffer, 32, now);
            writeTimestamp(buffer, 40, now);
            socket.send(new DatagramPacket(buffer, buffer.length, packet.getSocketAddress()));
        } catch (Exception ignored) {
            // the client times out and the test fails on its answer
        }
    }

    private static void writeTimestamp(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + 2208988800L;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }
}
