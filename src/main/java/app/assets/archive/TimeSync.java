/*
 * Keeps a wall-clock time corrected by a network time query. syncTime queries the hosts on a
 * background executor and, on the first success, records an elapsed-realtime reading and the
 * device clock plus the reported offset. getCurrentDate adds the elapsed time since that reading
 * to the corrected clock, and falls back to the device clock before any sync.
 */
package app.assets.archive;

import android.os.SystemClock;

import app.executor.TaskExecutor;
import app.common.text.TextDecoder;

import java.util.Date;

public class TimeSync {
    public static String TAG = "DNTimeUtils";
    private String[] hosts = {};

    private static TimeSync instance;
    public static TimeSync getInstance() {
        if(instance == null) {
            instance = new TimeSync();
        }

        return instance;
    }

    private long wallClockBase;
    private long elapsedBase;
    public boolean synced = false;

    public void syncTime() {
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
        NtpClient client = new NtpClient();

        for (String timeServer : hosts) {

            // Hosts are tried in order; the first successful request ends the loop, and a failure
            // moves on to the next host.
            if (client.requestTime(timeServer, 30000)) {
                long nowTime =
                        client.getNtpTime() + SystemClock.elapsedRealtime() - client.getElapsedRealtime();

                long time = Long.valueOf(nowTime / 1000);
                Logger2.log(TAG, TextDecoder.decode(new byte[]{}, 41) + time);
                TimeSync.this.elapsedBase = SystemClock.elapsedRealtime();
                TimeSync.this.wallClockBase = System.currentTimeMillis() + client.getClockOffset();

                synced = true;
                break;
            } else {
                continue;
            }
        }
            }});
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public Date getCurrentDate() {
        long elapsedTime = SystemClock.elapsedRealtime();

        // Not synced yet: fall back to the device clock
        if (elapsedBase == 0) {
            return new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime() + elapsedTime);
        }
        // For example, wallClockBase 1,000,000, elapsedBase 5,000 and a current reading of 8,000
        // give 1,003,000.
        return new Date(elapsedTime - elapsedBase + wallClockBase);
    }
}
