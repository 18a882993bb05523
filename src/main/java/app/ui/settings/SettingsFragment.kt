/*
 * Builds a settings screen as a vertical list of menu rows and runs a row's action when it is
 * tapped. onActivityCreated sets the title and calls buildMenu, which fills items from session
 * config, SDK state and the current mode, then hands the list to MenuAdapter. Each MenuViewHolder
 * binds one MenuItem and reads a stored boolean to paint its background, while toggle rows also
 * get a click listener that writes the inverted value back. The enabled field is the state shared
 * by those reads, writes and clicks. shareLogs switches ActivityLifecycleTracker off, and
 * onDestroyView switches it back on.
 */
package app.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.ui.databinding.SettingsBinding
import app.client.ui.databinding.SettingsItemBinding
import app.navigation.launch.StartupLauncher
import app.client.ui.mode.Mode
import app.support.report.ReportHelper
import app.ui.dialog3.DialogHelper
import app.data.dao.KeyValueStore
import app.log.LogFacade
import app.ui.binding.adapter.AdReport as BaseListAdapter
import app.ui.binding.adapter.BindingViewHolder
import app.base.AdCallbackWrapper
import ads.sdk.core.EventReporter
import ads.sdk.core.SdkManager
import app.debug.panel.RatingPromptTask
import app.session.manager.SessionManager
import app.lifecycle.ActivityLifecycleTracker
import app.feature.page.Navigator
import app.util.text.codec.internal.StringCipher
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

class SettingsFragment : AdCallbackWrapper<SettingsBinding>() {
    private var binding: SettingsBinding? = null

    /**
     * Rows in display order; cleared and refilled on each buildMenu call, so a second call leaves
     * no old rows behind.
     */
    private val items = mutableListOf<MenuItem>()
    /**
     * Last known stored boolean; starts true, is set by observeToggle on each read and by
     * updateSetting after each successful write, and is read by the toggle click handler.
     */
    private var enabled: Boolean = true

    /**
     * The order of the adds is the row order on screen: an optional fallback row, the prompt row,
     * an optional toggle row, then three fixed action rows.
     */
    private fun buildMenu() {
        items.clear()
        // A null session or remote config makes the comparison with true fail, so the fallback row
        // is skipped.
        if (SessionManager.getInstance().getCurrent()?.remoteConfig?.isEnabledFlag == true) {
            items.add(
                MenuItem(
                    1,
                    StringCipher.decode(byteArrayOf(), 65),
                    MenuItem.TYPE_ACTION,
                    Runnable {
                        // requireContext runs when the row is tapped, not when the row is built,
                        // so it throws if the fragment is detached by then.
                        StartupLauncher.startFallback(requireContext())
                    })
            )
        }

        items.add(
            MenuItem(
                0,
                StringDecoder.decode(byteArrayOf(), 49),
                MenuItem.TYPE_PROMPT,
                RatingPromptTask(requireActivity())
            ).apply {
                // Kotlin string concatenation turns a null app name into the text null rather than
                // failing.
                subtitle = "" + SdkManager.getAppName()
            }
        )

        // The toggle row needs all three conditions: the dialog was shown, this is not the first
        // launch, and the init-finished LiveData holds false; a LiveData with no value yet adds
        // nothing.
        if (DialogHelper.dialogShown && !SdkManager.isFirstLaunch()) {
            val value = SdkManager.getInitFinishedLiveData().value
            if (value != null) {
                if (!value) {
                    items.add(MenuItem(3, StringDecoder.decode(byteArrayOf(), 90), MenuItem.TYPE_TOGGLE, Runnable { }))
                }
            }
        }
        items.add(MenuItem(1, StringDecoder.decode(byteArrayOf(), 153), MenuItem.TYPE_ACTION, Runnable {
            ReportHelper.showUpdateDialog()
        }))
        items.add(MenuItem(1, StringDecoder.decode(byteArrayOf(), 80), MenuItem.TYPE_ACTION, Runnable {
            ReportHelper.showWarningDialog()
        }))
        items.add(MenuItem(1, StringDecoder.decode(byteArrayOf(), 12), MenuItem.TYPE_ACTION, Runnable {
            shareLogs()
        }))

        // A non-empty mode title does not go into items; it fills a separate mode row in the
        // layout binding, with the title as its subtitle.
        val sb = modeTitle()
        if (sb.isNotEmpty()) {
            val modeItem = MenuItem(4, StringCipher.decode(byteArrayOf(), 249), MenuItem.TYPE_PROMPT, Runnable { }).apply {
                subtitle = sb
            }
            viewBinding.setModeItem(modeItem)
        }

        // A new adapter is created on every call and attached to the RecyclerView before the list
        // is submitted.
        val adapter = MenuAdapter(requireContext())
        val context = requireContext()
        viewBinding.persistent.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }
        adapter.submitList(items)
    }

    // Opens a page whose query carries the app identifiers, base64url-encoded.
    private fun shareLogs() {
        // Lifecycle tracking stays off from here until onDestroyView turns it back on.
        ActivityLifecycleTracker.getInstance().isEnabled = false
        lifecycleScope.launch {
            Dispatchers.Default
            // Each pair becomes name=value, and the pairs are joined with a separator, so the
            // three pairs give three name=value parts in one string.
            var str = listOf(
                StringCipher.decode(byteArrayOf(), 206) to SdkManager.getAppId(),
                StringDecoder.decode(byteArrayOf(), 135) to SdkManager.getSdkVersion(),
                StringCipher.decode(byteArrayOf(), 121) to SdkManager.getAppKey()
            ).map { "${it.first}=${it.second}" }
                .joinToString(StringCipher.decode(byteArrayOf(), 70)) { it }
            LogFacade.traceRaw(StringDecoder.decode(byteArrayOf(), 223) + str)
            // Base64url uses - and _ in place of + and /, so the encoded text needs no escaping in
            // the query.
            str = str.toByteArray(Charsets.UTF_8).toByteString().base64Url()
            LogFacade.traceRaw(StringDecoder.decode(byteArrayOf(), 33) + str)
            // The address is a base taken from app info, then a fixed piece, then the encoded
            // query.
            val url = SdkManager.getAppIdFromInfo(StringCipher.decode(byteArrayOf(), 251)) +
                StringDecoder.decode(byteArrayOf(), 180) + str
            Navigator.navigate(
                context,
                Navigator.RouteRequest(
                    url,
                    StringCipher.decode(byteArrayOf(), 207),
                    StringCipher.decode(byteArrayOf(), 182)
                )
            )
        }
    }

    /**
     * The inflated binding is kept in the binding field and also returned to the base class.
     */
    public override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding {
        val inflate = SettingsBinding.inflate(inflater, container, false)
        binding = inflate
        return inflate
    }

    companion object Keys {
        @JvmField
        val KEY_PREFIX = StringCipher.decode(byteArrayOf(), 16)
    }

    /**
     * The holder is its own click listener, so taps anywhere on the row go to onClick.
     */
    inner class MenuViewHolder(binding: SettingsItemBinding) : BindingViewHolder<MenuItem, SettingsItemBinding>(binding), View.OnClickListener {
        override fun onClick(view: View?) {
            // The item is read from the binding at tap time, so a recycled holder runs the action
            // of the item it was last bound to; a null item or action does nothing.
            val action = binding.item?.action
            action?.run()
        }

        override fun bind(item: MenuItem, i: Int) {
            with(binding) {
                root.setOnClickListener(this@MenuViewHolder)
                this.item = item
                // Applies the new item to the views at once, so a recycled row does not briefly
                // show the previous item.
                executePendingBindings()
                // Every row starts a read of the stored boolean, not only toggle rows, and
                // repaints its own background when the read returns.
                observeToggle(this)
                if (item.type == MenuItem.TYPE_TOGGLE) {
                    setClickListener(this)
                }
            }
        }
    }

    inner class MenuAdapter(context: Context) : BaseListAdapter<MenuItem, BindingViewHolder<MenuItem, SettingsItemBinding>>(context) {
        /**
         * The row type doubles as the view type, so action, prompt and toggle rows (1, 2, 3) get
         * separate holder pools although all inflate the same layout.
         */
        public override fun getItemViewType(position: Int) = currentList[position].type
        
        public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<MenuItem, SettingsItemBinding> {
            val binding = SettingsItemBinding.inflate(inflater, parent, false)
            return MenuViewHolder(binding)
        }
        
        public override fun onBindViewHolder(viewHolder: BindingViewHolder<MenuItem, SettingsItemBinding>, i: Int) {
            val currentItem = getItem(i)
            // A null item binds nothing and leaves the holder unchanged.
            currentItem?.let {
                viewHolder.bind(it, i)
            }
        }
    }

    /**
     * Only actionId, titleText and type take part in equals, hashCode and copy; subtitle and
     * action live in the body, so two items with the same three values compare equal whatever
     * their actions.
     */
    data class MenuItem(
        val actionId: Int,
        val titleText: CharSequence,
        val type: Int
    ) {
        var subtitle: String = ""
        var action: Runnable? = null

        constructor(
            actionId: Int,
            titleText: CharSequence,
            type: Int,
            action: Runnable
        ) : this(actionId, titleText, type) {
            this.action = action
        }

        companion object {
            const val TYPE_ACTION = 1
            const val TYPE_PROMPT = 2
            const val TYPE_TOGGLE = 3
        }
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reports an event, sets the title, then builds the menu; buildMenu uses the view binding,
        // so it has to run after the view exists.
        EventReporter.onMessage(StringCipher.decode(byteArrayOf(), 236))
        activity?.title = StringDecoder.decode(byteArrayOf(), 239)
        buildMenu()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        ActivityLifecycleTracker.getInstance().isEnabled = true
    }

    /**
     * Reads the stored flag with a default of true when it is absent, then on the main thread
     * stores it in enabled and paints the row with one drawable for true and another for false.
     */
    fun observeToggle(holder: SettingsItemBinding) {
        KeyValueStore.rxStore()
            .getBooleanAsync(StringDecoder.decode(byteArrayOf(), 107), true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { success ->
                    LogFacade.wtfRaw(StringCipher.decode(byteArrayOf(), 158) + success)
                    enabled = success
                    if (success) {
                        holder.cancelable.setBackgroundResource(R.drawable.u88)
                    } else {
                        holder.cancelable.setBackgroundResource(R.drawable.sg4)
                    }
                }
            )
    }

    /**
     * The write runs asynchronously, and enabled changes only once it succeeds, so for a moment it
     * still holds the old value.
     */
    fun updateSetting(selected: Boolean) {
        KeyValueStore.rxStore()
            .putBooleanAsync(StringCipher.decode(byteArrayOf(), 36), selected)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    LogFacade.wtfRaw(StringCipher.decode(byteArrayOf(), 185) + selected)
                    enabled = selected
                }
            )
    }

    /**
     * The click flips the value and repaints from the old enabled, because updateSetting has not
     * finished yet: when enabled is true, the row gets the drawable for false, which matches the
     * new value false.
     */
    private fun setClickListener(holder: SettingsItemBinding) {
        holder.persistent.setOnClickListener { v: View? ->
            updateSetting(!enabled)
            if (this.enabled) {
                holder.cancelable.setBackgroundResource(R.drawable.sg4)
            } else {
                holder.cancelable.setBackgroundResource(R.drawable.u88)
            }
        }
    }

    fun modeTitle(): String {
        // Maps the retry count to a title for each Mode value; a count that matches no listed mode
        // gets the fallback title.
        return when (ReportHelper.getRetryCount()) {
            Mode.ALPHA.value -> StringDecoder.decode(byteArrayOf(), 36)
            Mode.BETA.value -> StringCipher.decode(byteArrayOf(), 155)
            Mode.GAMMA.value -> StringCipher.decode(byteArrayOf(), 32)
            Mode.DELTA.value -> StringCipher.decode(byteArrayOf(), 47)
            Mode.EPSILON.value -> StringDecoder.decode(byteArrayOf(), 218)
            Mode.ZETA.value -> StringCipher.decode(byteArrayOf(), 34)
            Mode.ETA.value -> StringCipher.decode(byteArrayOf(), 56)
            Mode.THETA.value -> StringCipher.decode(byteArrayOf(), 84)
            Mode.IOTA.value -> StringDecoder.decode(byteArrayOf(), 114)
            Mode.KAPPA.value -> StringCipher.decode(byteArrayOf(), 79)
            else -> StringCipher.decode(byteArrayOf(), 172)
        }
    }
}
