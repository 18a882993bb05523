/*
 * Presents a settings screen with a single switch, set at creation from a SettingsStore boolean
 * and, on every tap, written back to SettingsStore along with an on or off message sent to
 * EventReporter. The click listener set in onCreatePreferences is the only way the toggle path is
 * reached. A view cache keyed by id serves findCachedView and is emptied in onDestroyView.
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

class SwitchSettingsFragment : PreferenceFragmentCompat() {
    
    // Views already looked up by id
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 169)
        
        @JvmStatic
        fun newInstance(): SwitchSettingsFragment {
            return SwitchSettingsFragment()
        }
    }
    
    /**
     * By the time this listener fires the switch has already flipped, so isChecked holds the new
     * value; false tells the framework the click wasn't consumed.
     */
    private fun onToggleClicked(
        switchPreference: SwitchPreferenceCompat,
        preference: Preference?
    ): Boolean {
        val isChecked = switchPreference.isChecked
        val settingsStore = SettingsStore.getInstance()
        settingsStore.writeBooleanSetting4(isChecked)
        
        if (isChecked) {
            val message = TextCipher.decode(byteArrayOf(), 255)
            EventReporter.onMessage(message)
        } else {
            val message = StringDecoder.decode(byteArrayOf(), 20)
            EventReporter.onMessage(message)
        }
        return false
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Does nothing when the fragment isn't attached to an activity.
        activity?.setTitle(StringDecoder.decode(byteArrayOf(), 245))
    }
    
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.n49)
        
        val switchKey = StringDecoder.decode(byteArrayOf(), 103)
        val switchPreference = findPreference<SwitchPreferenceCompat>(switchKey)
        // A missing preference for that key means no starting state and no listener are set.
        switchPreference?.let {
            val settingsStore = SettingsStore.getInstance()
            val isSwitchChecked = settingsStore.readBooleanSetting1()
            it.isChecked = isSwitchChecked
            
            it.setOnPreferenceClickListener { preference ->
                onToggleClicked(it, preference)
            }
        }
    }
    
    /**
     * A hit skips findViewById; a miss caches only a found view, so null results are looked up
     * again next time.
     */
    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also { viewCache[viewId] = it }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views of the old layout so a later lookup can't return one that's no longer shown.
        clearViewCache()
    }
    
    fun clearViewCache() {
        viewCache.clear()
    }
}
