/*
 * Holds a millisecond timestamp and a success flag, which Gson writes under the keys time and
 * result, and reports how long ago that timestamp was.
 */
package app.core.timing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TimedResult implements Serializable {
    @SerializedName("time")
    private final long timestamp;
    @SerializedName("result")
    private final boolean success;
    
    public TimedResult(long timestamp, boolean success) {
        this.timestamp = timestamp;
        this.success = success;
    }

    /**
     * Subtracts the stored timestamp from the current wall-clock time; for example, stored 1000
     * and now 4000 gives 3000.
     */
    public final long getElapsedMillis() {
        return System.currentTimeMillis() - timestamp;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean getSuccess() {
        return success;
    }
}
