/*
 * Singleton that forwards agreement-named calls and two string values to AdController, reading
 * each value fresh on every access.
 */
package app.facade

import app.ads.core.AdController
import app.binding.feature.core.util.ResourceProvider
import com.jcx.SharpMag.R

object AppFacade {
    val instance: AppFacade get() = this

    // Application info
    val appName: String get() = ResourceProvider.getString(R.string.app_name)
    
    fun showAgreement(activity: androidx.fragment.app.FragmentActivity) {
        // The activity must be an AppCompatActivity; any other FragmentActivity throws
        // ClassCastException at this cast.
        AdController.bindActivity(activity as androidx.appcompat.app.AppCompatActivity)
    }
    
    fun clearAgreement() {
        AdController.resume()
    }
    
    /**
     * Both getters re-read AdController on each access and do not cache the value.
     */
    val token: String get() = AdController.preferenceValue
    val deviceId: String get() = AdController.configValue
    
    fun acceptAgreement() {
        AdController.load()
    }
    
    fun dismissAgreement() {
        AdController.pause()
    }
}
