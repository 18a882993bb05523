package app.facade

import app.ads.core.AdController
import app.binding.feature.core.util.ResourceProvider
import com.jcx.SharpMag.R

object AppFacade {
    // Application info
    fun getAppName(): String = ResourceProvider.getString(R.string.app_name)
    
    fun showAgreement(activity: androidx.fragment.app.FragmentActivity) {
        AdController.bindActivity(activity as androidx.appcompat.app.AppCompatActivity)
    }
    
    fun clearAgreement() {
        AdController.resume()
    }
    
    fun getToken(): String = AdController.getPreferenceValue()
    fun getDeviceId(): String = AdController.getConfigValue()
    
    fun acceptAgreement() {
        AdController.load()
    }
    
    fun dismissAgreement() {
        AdController.pause()
    }
}
