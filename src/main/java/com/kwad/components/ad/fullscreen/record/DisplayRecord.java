/*
 * Holds the last display time and a per-period show count, serialised as JSON, with -1 meaning
 * unset. Two times count as the same period when they format to the same string under a shared
 * date pattern, and the limit check needs a positive count that meets the maximum.
 */
package com.kwad.components.ad.fullscreen.record;

import com.chi.lp.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonResponseItem;

import java.text.SimpleDateFormat;
import java.util.Date;

@KsJson
public class DisplayRecord extends JsonResponseItem {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 92));
    public long lastShowTime = -1;
    public int showCount = -1;

    public DisplayRecord() {

    }

    /**
     * Sets showCount to 1, whatever value count has.
     */
    public DisplayRecord(long time, int count) {
        lastShowTime = time;
        showCount = 1;
    }

    /**
     * Returns false when either time is zero or negative, or when formatting throws; otherwise it
     * compares the two formatted strings.
     */
    public final boolean isSameDay(long currentTimemillis) {
        boolean sameDay = false;
        if (lastShowTime > 0 && currentTimemillis > 0) {
            try {
                if (dateFormat.format(new Date(lastShowTime)).equals(dateFormat.format(new Date(currentTimemillis)))) {
                    sameDay = true;
                }
                return sameDay;
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
            }
        }
        return sameDay;
    }

    /**
     * An unset count of -1 never reaches the limit; for example, a count of 5 reaches a maximum of
     * 5, but a count of 4 does not.
     */
    public final boolean hasReachedLimit(int maxShowCount) {
        return showCount > 0 && showCount >= maxShowCount;
    }
}
