package app.di.context

import android.app.Application
import com.google.gson.Gson

/** What the app's parts read from the app-wide component. */
interface AppDelegate {
    fun getApplication(): Application
    fun getGson(): Gson
}
