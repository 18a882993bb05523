/*
 * Holds a starting point as three timestamps and reports how long has passed since it. elapsed
 * first uses TimeSyncCache's server time minus startElapsed, then falls back to wall-clock time
 * since wallStart when isClockStable holds, and otherwise gives 0.
 */
package app.log.timing

import android.os.SystemClock
import app.keyboard.StoredValue
import com.chi.lp.StringDecoder
import kotlin.math.abs

class TimeSpan {


    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(-20,-31,-124,-99,117,65,-56,38,-95,2,27,-49),244)
    }

    var startElapsed: Long = 0

    var wallStart: Long = 0

    /**
     * 存 elapsedRealtime 的基准值
     */
    var elapsedRealtime: Long = 0

    // 计算已过时长
    val elapsed: Long
        get() {

            val remoteNow = TimeSyncCache.getInstance().currentServerTime()

            // 优先使用同步的时间
            if (remoteNow > startElapsed) {
                return remoteNow - startElapsed
            }


            // A positive startElapsed that is not below the server time still lands here, since
            // isClockStable treats it as stable.
            if (isClockStable) {
                return System.currentTimeMillis() - wallStart
            }

            // 最后 fallback
            return 0
        }

    val isClockStable: Boolean
        get() {

            // Any positive startElapsed counts as stable without comparing the clocks.
            if (startElapsed > 0L) return true

            val wallDelta = System.currentTimeMillis() - wallStart
            val elapsedDelta = SystemClock.elapsedRealtime() - elapsedRealtime

            StoredValue.logDebug(
                StringDecoder.decode(byteArrayOf(-1,53,31,-29,41,-48,-9,-11),215),
                StringDecoder.decode(byteArrayOf(-52,-32,115,-100,-62,2,45,-29,-20,-59,56,48,-52,-7,27,54,40,-89,-104),68) + wallDelta + StringDecoder.decode(byteArrayOf(-67,7,22,39,-85,-35),179) + elapsedDelta
            )

            // Stable means wall-clock and elapsedRealtime moved by less than one second apart
            // since they were stored. For example, deltas of 5000 and 5400 differ by 400 and count
            // as stable.
            return (abs(wallDelta - elapsedDelta) < 1000)
        }


    override fun toString(): String {
        return (StringDecoder.decode(byteArrayOf(), 226) + startElapsed +
                StringDecoder.decode(byteArrayOf(), 112) + wallStart +
                StringDecoder.decode(byteArrayOf(), 22) + elapsedRealtime +
                ")")
    }
}
