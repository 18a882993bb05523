/*
 * Builds a settings list screen with a switch and three rows whose subtitles are computed
 * asynchronously. createBinding inflates the layout into binding3 and wires the switch to
 * SettingsPrefs, and loadItems supplies the rows. Each row's subtitle comes from
 * ValueItem.computeSubtitle. It gets a session from PreferenceReader, reads that session's
 * RemoteConfig through TextValueItem, and passes both to the row's render.
 */
package app.debug.panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.debug.tools.core.databinding.SettingsFragmentBinding
import app.refresh.scheduler.SettingsPrefs
import ads.sdk.core.SdkManager
import app.config.AppSession
import app.ad.settings.RemoteConfig
import app.config.PreferenceReader
import app.log.timing.TimeSyncCache
import app.util.text.codec.strings.TextDecoder

import com.chi.lp.StringDecoder

import java.text.SimpleDateFormat
import java.util.Date

class SettingsFragment : BaseItemListFragment() {

    /**
     * Set only in createBinding. bindSwitch and getRecyclerView read it, so they must run after
     * createBinding.
     */
    lateinit var binding3: SettingsFragmentBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Assigned before bindSwitch because that method reads binding3 and would throw on an
        // uninitialized lateinit.
        binding3 = SettingsFragmentBinding.inflate(inflater, container, false)
        bindSwitch()
        return binding3
    }

    override suspend fun loadItems(): ArrayList<ListItem> {
        val items = ArrayList<ListItem>(2)
        addItemToList(items, StatusItem())
        addItemToList(items, TextItem())
        addItemToList(items, DateItem())
        return items
    }

    /**
     * The subtitle is the SDK status as the text "true" or "false".
     */
    class StatusItem : TextValueItem(TextDecoder.decode(byteArrayOf(), 157)) {
        override suspend fun render(session: AppSession, config: RemoteConfig): CharSequence {
            return SdkManager.isStatusActive().toString()
        }
    }

    class TextItem : TextValueItem(StringDecoder.decode(byteArrayOf(), 63)) {
        override suspend fun render(session: AppSession, config: RemoteConfig): CharSequence {
            return config.getEncryptedText().toString().plus("")
        }
    }

    class DateItem : TextValueItem(TextDecoder.decode(byteArrayOf(), 228)) {
        override suspend fun render(session: AppSession, config: RemoteConfig): CharSequence {
            // If no primary sample resolves, the safe call yields null and the subtitle becomes
            // the text "null".
            val timeSpan = TimeSyncCache.getInstance().apply { ensurePrimarySample() }.resolvePrimarySample()?.toString()
            return timeSpan.toString()
        }

        fun formatDate(timestamp: Long): String {
            val sdf = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 43))
            return sdf.format(Date(timestamp))
        }
    }

    /**
     * Fixes the value type to RemoteConfig, taken from the session. A null config makes
     * computeSubtitle return its second fallback text.
     */
    abstract class TextValueItem(hint: CharSequence) : ValueItem<RemoteConfig>(hint) {

        override fun readValue(session: AppSession): RemoteConfig? {
            return session.getConfig()
        }
    }

    abstract class ValueItem<F>(hint: CharSequence) : AsyncListItem(hint) {

        abstract fun readValue(session: AppSession): F?
        abstract suspend fun render(session: AppSession, value: F): CharSequence

        override suspend fun computeSubtitle(): CharSequence {
            // Without a session or a value a fixed text is shown instead.
            val session = PreferenceReader.getConfig() ?: return StringDecoder.decode(byteArrayOf(), 164)
            val value = readValue(session) ?: return StringDecoder.decode(byteArrayOf(), 92)
            return render(session, value)
        }
    }

    fun bindSwitch() {
        // The stored state is applied before the listener is attached, so restoring it does not
        // write back to SettingsPrefs.
        binding3.toggleSwitch.setChecked(SettingsPrefs.isEnabled())
        binding3.toggleSwitch.setOnCheckedChangeListener { _, checked ->
            SettingsPrefs.setEnabled(checked)
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return binding3.recyclerView
    }

    companion object {
        @JvmStatic
        fun newInstance() = SettingsFragment().apply { arguments = Bundle() }
    }
}
