package app.databinding7

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel

/**
 * The view model of the link page (LinkFragment, which routes on a tap and keeps no state) and of the
 * detail page (DetailFragment): this app's details, its category and its full description text.
 */
class LinkViewModel : BaseViewModel() {

    /** What the detail page shows: the app's category and its full detail text. */
    data class LinkData(val category: String, val detail: String)

    private val linkData = MutableLiveData<LinkData>()

    fun getLinkData(): LiveData<LinkData> = linkData

    /** Reads this app's category and its label and description from the package manager. */
    fun loadData() {
        val app = getApplication()
        val info = app.applicationInfo
        val category = ApplicationInfo.getCategoryTitle(app, info.category)?.toString() ?: ""
        val label = app.packageManager.getApplicationLabel(info).toString()
        val description = info.loadDescription(app.packageManager)?.toString()
        linkData.value = LinkData(category, if (description.isNullOrEmpty()) label else "$label\n$description")
    }

    /** The full detail text, shown when the page is expanded. */
    fun getDetailText(): String = linkData.value?.detail ?: ""

    /** The footer opens the system page of this app's details. */
    fun onFooterClick() {
        val app = getApplication()
        app.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
