package app.base

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/** The app-wide RxJava error handler: logs errors that no subscriber took. */
class AdBase : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("AppStartup", "undelivered Rx error", error)
    }
}
