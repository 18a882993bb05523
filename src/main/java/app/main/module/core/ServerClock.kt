package app.main.module.core

import app.log.timing.TimeSyncCache
import io.reactivex.rxjava3.core.Single

/** The server's clock: the time the last server time sample extrapolates to now, 0 when there is none. */
object ServerClock {
    @JvmStatic
    fun currentTimeMillis(): Single<Long> = Single.fromCallable { TimeSyncCache.getInstance().currentServerTime() }
}
