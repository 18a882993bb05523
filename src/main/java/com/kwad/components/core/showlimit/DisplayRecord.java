/*
 * A JSON-mapped record of the last show time and the show count, used to decide whether something
 * may be shown under a minimum interval and a per-day cap. shouldShow compares calendar days
 * through the shared dateFormat and resets the count on a new day. Otherwise it needs the interval
 * to have passed and the count to be below the maximum. Each allowed outcome calls recordShow, so
 * shouldShow changes the record, and the caller must persist it, as DisplayRecordStore does.
 */
package com.kwad.components.core.showlimit;

import com.chi.lp.ByteStrings;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.JsonResponseItem;

import java.text.SimpleDateFormat;
import java.util.Date;

import obfuscation.strings.runtime.codec.decoder.StringDecoder;

@KsJson
public class DisplayRecord extends JsonResponseItem implements JsonModel {

    /**
     * Both timestamps are formatted with this one pattern, and equal strings count as the same
     * day.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, 12));
    public long lastShowTime;
    public int showCount;

    public final boolean shouldShow(int intervalHours, int maxCount) {
        Logger2.d(StringDecoder.decode(new byte[] {}, 251), 
                new StringBuilder(ByteStrings.decode(new byte[] {}, 40))
                        .append(intervalHours)
                        .append(ByteStrings.decode(new byte[] {}, 223))
                        .append(maxCount)
                        .toString());
        // A lastShowTime of zero or less is treated as never shown, so the first check always
        // allows and records a show.
        if (lastShowTime > 0L) {
            long currentTimeMillis = System.currentTimeMillis();
            String lastShowDay = dateFormat.format(new Date(lastShowTime));
            String today = dateFormat.format(new Date(currentTimeMillis));
            Logger2.d(
                    ByteStrings.decode(new byte[] {}, 253), 
                    new StringBuilder(ByteStrings.decode(new byte[] {}, 134)).append(lastShowDay).append(StringDecoder.decode(new byte[] {}, 88)).append(today).toString());
            // A new formatted day resets the counter.
            if (!lastShowDay.equals(today)) {
                // The count is reset before recordShow, so the first show of a new day leaves
                // showCount at 1, even when maxCount is 0.
                showCount = 0;
                recordShow();
                return true;
            }
            // The 60L operand makes the arithmetic long, so the hours do not overflow int.
            // Example: intervalHours 2 gives lastShowTime + 7,200,000 ms.
            long nextAllowedTime = lastShowTime + intervalHours * 60L * 60L * 1000L;
            Logger2.d(
                    ByteStrings.decode(new byte[] {}, 151), 
                    new StringBuilder(StringDecoder.decode(new byte[] {}, 40)).append(nextAllowedTime).append(StringDecoder.decode(new byte[] {}, 63)).append(showCount).toString());
            // Both conditions are strict. With maxCount 3 and showCount 3, further same-day shows
            // are refused, and a check exactly at nextAllowedTime is refused too.
            if (nextAllowedTime < currentTimeMillis && showCount < maxCount) {
                recordShow();
                return true;
            }
            return false;
        }
        recordShow();
        return true;
    }

    /**
     * Stamps the current time and increments the count. It only changes memory, and persisting is
     * up to the caller.
     */
    public final void recordShow() {
        lastShowTime = System.currentTimeMillis();
        showCount++;
        Logger2.d(
                ByteStrings.decode(new byte[] {}, 105), 
                new StringBuilder(StringDecoder.decode(new byte[] {}, 245)).append(lastShowTime).append(ByteStrings.decode(new byte[] {}, 15)).append(showCount).toString());
    }
}
