package app.ads.core

import androidx.appcompat.app.AppCompatActivity
import app.binding.feature.core.config.marker.ModuleMarker
import app.notice.xml.RemoteConfig2
import ads.sdk.core.SdkManager
import app.support.report.ReportHelper
import com.chi.lp.StringDecoder

object AdController {

    val configValue: String
        get() = SdkManager.getAppName()

    val preferenceValue: String
        get() = RemoteConfig2.getInstance().getCachedValue(StringDecoder.decode(byteArrayOf(), 88))

    private val activityProvider = lazy {
        ServiceLocator.get(ModuleMarker::class.java)
    }

    fun bindActivity(activity: AppCompatActivity) {
    }

    fun pause() {
        ReportHelper.showWarningDialog()
    }

    fun resume() {
        ReportHelper.sendDiagnostics()
    }

    fun load() {
        ReportHelper.showUpdateDialog()
    }
}
