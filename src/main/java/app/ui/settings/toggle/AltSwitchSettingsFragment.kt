/*
 * Shows a preference screen with one switch whose starting state is read from SettingsStore; each
 * tap writes the switch's state to SettingsStore and sends one of two messages to EventReporter.
 * onCreatePreferences loads the layout, finds the switch and routes its clicks to onToggleClicked.
 * Views looked up by id are cached until onDestroyView empties the cache.
 */
package app.ui.settings.toggle

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import ads.sdk.core.EventReporter
import app.common.util.text.codec.TextCipher
import app.settings2.SettingsStore
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

class AltSwitchSettingsFragment : PreferenceFragmentCompat() {
    
    // Views already looked up by id
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    
    companion object {
        @JvmField
        val TAG: String = TextCipher.decode(byteArrayOf(), 195)
        
        @JvmStatic
        fun newInstance(): AltSwitchSettingsFragment {
            return AltSwitchSettingsFragment()
        }
    }
    
    /**
     * Runs after the switch has toggled, so isChecked is already the new state; returning false
     * leaves the click unconsumed, so the preference's default click handling continues.
     */
    private fun onToggleClicked(
        switchPreference: SwitchPreferenceCompat,
        preference: Preference?
    ): Boolean {
        val isChecked = switchPreference.isChecked
        val settingsStore = SettingsStore.getInstance()
        settingsStore.writeBooleanSetting2(isChecked)
        
        if (isChecked) {
            val message = StringDecoder.decode(byteArrayOf(), 119)
            EventReporter.onMessage(message)
        } else {
            val message = TextCipher.decode(byteArrayOf(), 110)
            EventReporter.onMessage(message)
        }
        return false
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skipped when the fragment has no activity.
        activity?.setTitle(TextCipher.decode(byteArrayOf(), 162))
    }
    
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.kl_)
        
        val switchKey = TextCipher.decode(byteArrayOf(), 63)
        val switchPreference = findPreference<SwitchPreferenceCompat>(switchKey)
        // If no switch has that key, it keeps its default state and gets no listener.
        switchPreference?.let { pref ->
            val settingsStore = SettingsStore.getInstance()
            val isSwitchChecked = settingsStore.readBooleanSetting3()
            pref.isChecked = isSwitchChecked
            
            pref.setOnPreferenceClickListener { preference ->
                onToggleClicked(pref, preference)
            }
        }
    }
    
    /**
     * Returns the cached view, or looks it up in the fragment's layout and caches it; gives null
     * and caches nothing before the layout exists or when the id isn't found.
     */
    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also { viewCache[viewId] = it }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here keeps views from the destroyed layout from being returned once a new one
        // is built.
        clearViewCache()
    }
    
    fun clearViewCache() {
        viewCache.clear()
    }
}
