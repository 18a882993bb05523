/*
 * Builds a preference screen from an XML resource and wires two switches and two checkboxes to it.
 * Each switch's on state comes from a long timestamp in SettingsStore. Turning a switch on stores
 * the current time, turning it off stores 0, and each change sends a message through
 * AdCore.activityLayers. Both checkboxes share onPreferenceClick, which calls navigateWithParam
 * depending on the clicked key. A map caches looked-up views and is emptied when the view is
 * destroyed.
 */
package app.settings.reminder

import android.os.Bundle
import android.view.View
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.ads.sdk.core.AdCore
import app.common.text.codec.impl.TextDecoder
import app.navigation.launch.navigateWithParam
import app.settings2.SettingsStore
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import java.util.concurrent.TimeUnit

class ReminderSettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {
    
    val viewCache = mutableMapOf<Int, View>()
    
    /**
     * Computed once, on first access in onCreatePreferences; getCheckBoxKey and getSwitchKey
     * instead decode again on every call.
     */
    private val reminderKey: String by lazy {
        val encoded = byteArrayOf()
        TextDecoder.decode(encoded, 50)
    }
    
    private fun getCheckBoxKey(): String {
        return StringDecoder.decode(byteArrayOf(), 248)
    }


    private val otherCheckBoxKey: String by lazy {
        val encoded = byteArrayOf()
        StringDecoder.decode(encoded, 102)
    }
    
    private fun getSwitchKey(): String {
        return StringDecoder.decode(byteArrayOf(), 63)
    }

    /**
     * If the fragment has no activity, the title is skipped but the message is still sent.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = TextDecoder.decode(byteArrayOf(), 216)
        AdCore.activityLayers.onMessage(TextDecoder.decode(byteArrayOf(), 60))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.q8j)
        
        // A switch is shown as on while its stored timestamp lies within the last 24 hours
        findPreference<SwitchPreferenceCompat>(getSwitchKey())?.apply {
            // Math.abs makes a timestamp up to 24 hours in the future count as well. A stored 0
            // gives a huge difference, so the switch starts off, while a time one hour ago
            // (3,600,000 ms ≤ 86,400,000 ms) starts it on.
            isChecked = (Math.abs((System.currentTimeMillis()) - SettingsStore.lazyInstance.readLongSetting4()) > TimeUnit.HOURS.toMillis(24)).not()
            // The library toggles isChecked before calling this listener, so the branch reads the
            // new state. Returning false lets normal click handling continue.
            onPreferenceClickListener = androidx.preference.Preference.OnPreferenceClickListener { preference ->
                if (isChecked) {
                    SettingsStore.lazyInstance.writeLongSetting4(System.currentTimeMillis())
                    AdCore.activityLayers.onMessage(TextDecoder.decode(byteArrayOf(), 95))
                } else {
                    SettingsStore.lazyInstance.writeLongSetting4(0)
                    AdCore.activityLayers.onMessage(StringDecoder.decode(byteArrayOf(), 136))
                }
                false
            }
        }

        findPreference<CheckBoxPreference>(getCheckBoxKey())?.setOnPreferenceClickListener(this)
        
        // Same timestamp rule as the first switch, but stored through the second long setting.
        findPreference<SwitchPreferenceCompat>(reminderKey)?.apply {
            isChecked = (Math.abs((System.currentTimeMillis()) - SettingsStore.lazyInstance.readLongSetting2()) > TimeUnit.HOURS.toMillis(24)).not()
            onPreferenceClickListener = androidx.preference.Preference.OnPreferenceClickListener { preference ->
                if (isChecked) {
                    SettingsStore.lazyInstance.writeLongSetting2(System.currentTimeMillis())
                    AdCore.activityLayers.onMessage(StringDecoder.decode(byteArrayOf(), 160))
                } else {
                    SettingsStore.lazyInstance.writeLongSetting2(0)
                    AdCore.activityLayers.onMessage(TextDecoder.decode(byteArrayOf(), 171))
                }
                false
            }
        }

        findPreference<CheckBoxPreference>(otherCheckBoxKey)?.setOnPreferenceClickListener(this)
    }

    /**
     * Serves both checkboxes. Unmatched keys and a detached fragment (null context) do nothing,
     * and false is always returned.
     */
    override fun onPreferenceClick(preference: Preference?): Boolean {
        when (preference?.key) {
            StringDecoder.decode(byteArrayOf(), 59) -> {
                context?.let { navigateWithParam(it, TextDecoder.decode(byteArrayOf(), 19), TextDecoder.decode(byteArrayOf(), 201)) }
            }
            TextDecoder.decode(byteArrayOf(), 223) -> {
                context?.let { navigateWithParam(it, StringDecoder.decode(byteArrayOf(), 197), TextDecoder.decode(byteArrayOf(), 52)) }
            }
        }
        return false
    }

    fun findCachedView(id: Int): View?
    {
        // The return inside getOrPut leaves the whole method, so a missing view or id caches
        // nothing and a later call looks it up again.
        return viewCache.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }
    
    /**
     * Clearing here stops views from a destroyed layout being returned after the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    
    fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        @JvmField
        val preferenceKey: String = StringDecoder.decode(byteArrayOf(), 188)
        
        @JvmStatic
        fun newInstance(): ReminderSettingsFragment {
            return ReminderSettingsFragment()
        }
    }
}
