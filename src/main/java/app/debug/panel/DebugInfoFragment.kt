/*
 * Builds a scrolling list of diagnostic rows, each row a nested AsyncListItem subclass with a
 * fixed title passed to its superclass and a computeSubtitle that reads current values from SDK
 * managers, stored config, key-value storage and services. loadItems fixes the row order, and
 * BaseItemListFragment gets the layout from createBinding and the list from getRecyclerView.
 * createBinding must run before getRecyclerView or onActivityCreated, because both read the
 * lateinit binding. PackageItem, NetworkItem, LogItem, FlagItem and RecordItem open another list
 * fragment on click through the host activity's fragment manager. A LogToggleViewModel bound to
 * the layout loads a log toggle state once, then saves it whenever its LiveData changes.
 */
package app.debug.panel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ads.sdk.core.SessionTracker
import app.log.timing.TimeSyncCache
import app.data.dao.KeyValueStore
import app.nav.fragment.findActivity
import app.log.LogFacade
import app.common.utils.MetaDataReader
import app.config.ConfigSource
import ads.sdk.core.CacheFlagStore
import ads.sdk.core.SdkManager
import app.config.PreferenceReader
import app.ad.settings.MessageTagList
import app.ad.settings.TaskInfo
import app.host.feature.debug.databinding.FragmentDebugInfoBinding
import app.worker.guard.RetryGuard
import app.device.info3.TrialManager
import app.work.db.WorkRepository
import app.binding.ui.NavigationHub
import app.media.core.ServiceProxy
import app.media.settings.SettingsProvider
import app.router.Router
import app.strings2.AdHelper as StringTable
import app.text.crypt.core.util.StringCipher
import com.chi.lp.StringDecoder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.launch

class DebugInfoFragment : BaseItemListFragment() {

    /**
     * Assigned only in createBinding. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDebugInfoBinding

    /**
     * Created lazily on first access, which happens in onActivityCreated, and scoped to this
     * fragment through ViewModelProvider(this).
     */
    private val viewModel: LogToggleViewModel by lazy {
        ViewModelProvider(this).get(LogToggleViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        binding = FragmentDebugInfoBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Rows appear in this order, which differs from the order of the class declarations below.
     * There are 23 rows; the capacity of 16 is only the initial size and the list grows past it.
     */
    override suspend fun loadItems(): ArrayList<ListItem> {
        val out = ArrayList<ListItem>(16)
        out.addItemToList(LocaleItem())
        out.addItemToList(TimeZoneItem())
        out.addItemToList(DateItem())
        out.addItemToList(DeviceItem())
        out.addItemToList(PackageItem())
        out.addItemToList(SdkVersionItem())
        out.addItemToList(ProcessItem())
        out.addItemToList(MemoryItem())
        out.addItemToList(SdkKeyItem())
        out.addItemToList(OaidItem())
        out.addItemToList(SessionItem())
        out.addItemToList(NetworkItem())
        out.addItemToList(ConfigItem())
        out.addItemToList(LogItem())
        out.addItemToList(FlagItem())
        out.addItemToList(ChannelItem())
        out.addItemToList(BuildItem())
        out.addItemToList(AbiItem())
        out.addItemToList(TimestampItem())
        out.addItemToList(StorageItem())
        out.addItemToList(SensorItem())
        out.addItemToList(ScreenItem())
        out.addItemToList(RecordItem())
        return out
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set before the coroutine starts, so layout expressions already see the view model when
        // the first binding pass runs.
        binding.viewModel = viewModel
        scope.launch {
            // Loading finishes before the observer is registered, so saveLogState is not triggered
            // by a default value that would overwrite the stored state. LiveData still delivers
            // its current value to a new active observer, so one save follows right after the
            // load.
            viewModel.loadLogState()
            viewModel.logEnabled.observe(this@DebugInfoFragment) {
                viewModel.saveLogState()
            }
        }
    }

    class LocaleItem : AsyncListItem(StringCipher.decode(byteArrayOf(), 244)) {
        /**
         * Shows the locale value from the string table unchanged.
         */
        override suspend fun computeSubtitle(): CharSequence = StringTable.TertiaryStrings.locale
    }

    class TimeZoneItem : AsyncListItem(StringCipher.decode(byteArrayOf(), 222)) {
        override suspend fun computeSubtitle(): CharSequence {
            val timeZone = StringTable.TertiaryStrings.timeZone
            // Logs the time zone at warn level as a side effect, then returns the same value as
            // the subtitle.
            LogFacade.warnLegacy(
                StringCipher.decode(byteArrayOf(), 66),
                StringCipher.decode(byteArrayOf(), 42) + timeZone
            )
            return timeZone
        }
    }

    class DateItem : AsyncListItem(StringDecoder.decode(byteArrayOf(), 155)) {
        override suspend fun computeSubtitle(): CharSequence {
            // Reads an application meta-data entry, passing an empty string as the fallback
            // argument. The subtitle puts the SDK channel first and this meta-data value after a
            // separator, followed by a closing parenthesis.
            val channel = MetaDataReader.readMetaData(appContext(), StringDecoder.decode(byteArrayOf(), 217), "")
            return "${SdkManager.getChannel()}${StringDecoder.decode(byteArrayOf(), 121)}$channel)"
        }
    }

    class DeviceItem : AsyncListItem(StringDecoder.decode(byteArrayOf(), 24)) {
        override suspend fun computeSubtitle(): CharSequence {
            // buildType and processName come from a single getDeviceInfo result.
            val deviceInfo = SdkManager.getDeviceInfo()
            return StringCipher.decode(byteArrayOf(), 148) + deviceInfo.buildType +
                    StringDecoder.decode(byteArrayOf(), 157) + deviceInfo.processName
        }
    }

    class PackageItem : AsyncListItem(StringCipher.decode(byteArrayOf(), 77)) {
        override suspend fun computeSubtitle(): CharSequence {
            // getPackageInfo throws when the package cannot be found. Any exception here yields a
            // fixed fallback subtitle instead of failing the row.
            return try {
                val pm = appContext().packageManager
                val appInfo = pm.getPackageInfo(appContext().packageName, 0)
                "${appInfo.versionName}${StringDecoder.decode(byteArrayOf(), 135)}${appInfo.versionCode})"
            } catch (e: Exception) {
                StringCipher.decode(byteArrayOf(), 40)
            }
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            // A null context or a missing activity makes the click do nothing beyond the
            // superclass handling.
            context ?: return
            val fragmentManager =
                context.findActivity()?.supportFragmentManager ?: return
            // Emissions from the shown fragment are ignored here, whereas NetworkItem, LogItem and
            // RecordItem dismiss their fragment on the first onNext.
            RecentListFragment.newInstance().showAsHost(fragmentManager, StringDecoder.decode(byteArrayOf(), 54))
                .subscribeBy(onNext = {

                })
        }
    }

    class SdkVersionItem : AsyncListItem(StringDecoder.decode(byteArrayOf(), 35)) {
        override suspend fun computeSubtitle(): CharSequence {
            return SdkManager.getSdkVersion()
        }
    }

    class ProcessItem : AsyncListItem(StringDecoder.decode(byteArrayOf(), 101)) {
        override suspend fun computeSubtitle(): CharSequence {
            // A fixed prefix followed by SdkManager.getCustomValue().
            return StringCipher.decode(byteArrayOf(), 248) + SdkManager.getCustomValue()
        }
    }

    class SdkKeyItem : AsyncListItem(StringCipher.decode(byteArrayOf(), 17)) {
        override suspend fun computeSubtitle(): CharSequence {
            // App key, then a separator, then the SDK version code inside the closing parenthesis.
            return "${SdkManager.getAppKey()}${StringCipher.decode(byteArrayOf(), 73)}${SdkManager.getSdkVersionCode()})"
        }
    }

    class OaidItem : AsyncListItem(StringDecoder.decode(byteArrayOf(), 234)) {
        override suspend fun computeSubtitle(): CharSequence {
            return SdkManager.getOaid()
        }
    }

    class MemoryItem : AsyncListItem(StringCipher.decode(byteArrayOf(), 147)) {
        override suspend fun computeSubtitle(): CharSequence {
            // The subtitle is the SDK device id, whatever the class name suggests.
            return SdkManager.getDeviceId()
        }
    }

    class SessionItem : AsyncListItem(StringCipher.decode(byteArrayOf(), 134)) {
        override suspend fun computeSubtitle(): CharSequence {
            val table = SessionTracker.instance.readSnapshot()
            // An empty snapshot shows a fixed label. Otherwise it shows a prefix plus the entry
            // count and a closing bracket, e.g. 3 entries gives prefix + "3]".
            return if (table.isEmpty) StringDecoder.decode(byteArrayOf(), 110)
            else StringDecoder.decode(byteArrayOf(), 186) + table.count + "]"
        }
    }

    class NetworkItem : AsyncListItem(StringDecoder.decode(byteArrayOf(), 103)) {

        // Describes a duration in seconds and whether it has passed since the SDK timestamp.
        private fun formatRemaining(remaining: Long, unit: String): String {
            // blockingGet suspends nothing: it blocks the calling thread until the SDK Single
            // emits its timestamp, and it rethrows that Single's error to the caller.
            return SdkManager.getPlaceholderSingle()
                .map { timeStamp ->
                    var type = StringDecoder.decode(byteArrayOf(), 93)
                    // The second label is used only when remaining is positive and fewer than
                    // remaining seconds have elapsed. For example, remaining = 300 with the
                    // timestamp 120000 ms away gives second = 120 < 300, so the label switches.
                    // abs makes a future timestamp count as elapsed distance too. Zero or negative
                    // remaining keeps the first label.
                    if (remaining > 0L) {
                        val second = abs(System.currentTimeMillis() - timeStamp) / 1000L
                        if (second < remaining) {
                            type = StringDecoder.decode(byteArrayOf(), 164)
                        }
                    }
                    val result =
                        if (remaining != -1L) remaining.toString() else StringCipher.decode(byteArrayOf(), 192)
                    unit + StringDecoder.decode(byteArrayOf(), 123) + result +
                            StringCipher.decode(byteArrayOf(), 228) + type
                }.blockingGet()
        }

        override suspend fun computeSubtitle(): CharSequence {
            // Every section below is null-safe. A missing config or sub-config produces null, and
            // string concatenation prints it as "null" instead of failing.
            val config = PreferenceReader.getConfig()
            val remote_config = config?.remoteConfig()
            // Pairs are rendered as K1:L1 and joined with the default ", " separator, e.g. "a:1,
            // b:2".
            val main = remote_config?.mainList()?.joinToString {
                "${it.getK1()}:${it.getL1()}"
            }

            val alt = config?.remoteConfig()?.let { bean ->
                val mergeAlt = bean.altList()?.joinToString {
                    "${it.getK1()}:${it.getL1()}"
                }
                // This is a blocking read of a stored integer, executed only when remoteConfig is
                // present.
                val jsonSize = KeyValueStore.rxStore().getIntAsync(ConfigSource.keyB())
                    .blockingGet()
                val level = bean.remoteLevel()
                StringCipher.decode(byteArrayOf(), 137) + bean.remoteName() +
                        StringCipher.decode(byteArrayOf(), 162) + mergeAlt +
                        StringDecoder.decode(byteArrayOf(), 226) + jsonSize + "(" + level +
                        StringDecoder.decode(byteArrayOf(), 149)
            }

            // Each tab's type prints as "null" when that tab is absent.
            val enable = config?.let { bean ->
                bean.tabConfig()?.let { tab ->
                    StringCipher.decode(byteArrayOf(), 27) + tab.tab1?.type +
                            StringDecoder.decode(byteArrayOf(), 203) + tab.tab2?.type +
                            StringCipher.decode(byteArrayOf(), 113) + tab.tab3?.type +
                            StringCipher.decode(byteArrayOf(), 210) + tab.tab4?.type
                }
            }

            val adsdk = config?.adSettings()?.let {
                StringDecoder.decode(byteArrayOf(), 109) + it.sdkType
            }

            // The task count falls back to 0 when the task config or its task list is missing.
            val task = StringCipher.decode(byteArrayOf(), 48) + (config?.taskConfig()?.tasks?.size ?: 0)

            // Each of these three calls blocks separately on the SDK timestamp Single and passes
            // -1 when the remote value is missing.
            val ttl = formatRemaining(
                remote_config?.ttlSeconds() ?: -1L,
                StringCipher.decode(byteArrayOf(), 248)
            )
            val nextConfig = formatRemaining(
                remote_config?.cacheSeconds() ?: -1L,
                StringDecoder.decode(byteArrayOf(), 214)
            )

            val refresh = formatRemaining(
                remote_config?.pollSeconds() ?: -1L,
                StringCipher.decode(byteArrayOf(), 41)
            )

            // let here is called on the item itself and only scopes the block. sampleLimit falls
            // back to 50 when absent.
            val radius = let {
                val limitByte = config?.remoteConfig()?.sampleLimit() ?: 50
                val jsonSize = KeyValueStore.rxStore()
                    .getIntAsync(ConfigSource.keyA())
                    .blockingGet()
                StringDecoder.decode(byteArrayOf(), 22) + jsonSize + "(" + limitByte + ")"
            }

            val retry = let {
                // retryLimit falls back to 50. The stored integer under keyC is read with a
                // blocking call.
                val retryLimit = config?.remoteConfig()?.retryLimit() ?: 50
                val molecularLimit = KeyValueStore.rxStore()
                    .getIntAsync(ConfigSource.keyC())
                    .blockingGet()
                val remoteLabel = config?.remoteConfig()?.remoteLabel()
                val versionLabel = config?.remoteConfig()?.versionLabel()
                val remoteHost = config?.remoteConfig()?.remoteHost()
                val remoteTag = config?.remoteConfig()?.remoteTag()
                val topRanking = config?.remoteConfig()?.topRanking()?.joinToString {
                    "${it.getK1()}:${it.getL1()}"
                }
                StringCipher.decode(byteArrayOf(), 144) + remoteLabel +
                        StringDecoder.decode(byteArrayOf(), 159) + topRanking +
                        StringCipher.decode(byteArrayOf(), 230) + molecularLimit + "(" + retryLimit +
                        StringCipher.decode(byteArrayOf(), 126) + versionLabel +
                        StringDecoder.decode(byteArrayOf(), 69) + remoteTag +
                        StringCipher.decode(byteArrayOf(), 239) + remoteHost
            }

            // The full text is assembled, including every blocking read above, even though the
            // checks below may discard it.
            val info = StringDecoder.decode(byteArrayOf(), 38) + ttl +
                    StringCipher.decode(byteArrayOf(), 174) + nextConfig +
                    StringDecoder.decode(byteArrayOf(), 55) + refresh +
                    StringDecoder.decode(byteArrayOf(), 190) + main +
                    StringDecoder.decode(byteArrayOf(), 132) + alt +
                    StringDecoder.decode(byteArrayOf(), 59) + task +
                    StringCipher.decode(byteArrayOf(), 148) + enable +
                    StringCipher.decode(byteArrayOf(), 17) + adsdk +
                    StringCipher.decode(byteArrayOf(), 240) + radius +
                    StringCipher.decode(byteArrayOf(), 182) + retry +
                    StringCipher.decode(byteArrayOf(), 25)
            // A missing config shows one fixed label and an inactive config shows another. Only an
            // active config shows the assembled info.
            return if (config == null) {
                StringDecoder.decode(byteArrayOf(), 88)
            } else {
                if (config.isActive) info else StringDecoder.decode(byteArrayOf(), 87)
            }
        }

        /**
         * Unlike the other clickable rows, this one does not call super.onItemClick. The shown
         * PageListFragment2 dismisses itself on its first onNext.
         */
        override fun onItemClick(context: Context?, position: Int) {
            context?.findActivity()?.supportFragmentManager
                ?.let {
                    PageListFragment2.create().run { showAsHost(
                        it, StringCipher.decode(byteArrayOf(), 154)
                    ).subscribeBy(onNext = {
                        dismiss()
                    }) }
                }
        }
    }

    class ConfigItem : AsyncListItem(StringCipher.decode(byteArrayOf(), 172)) {
        override suspend fun computeSubtitle(): CharSequence {
            val configList = PreferenceReader.getConfig()?.configList()
            // isNullOrEmpty covers a missing config, a missing list and an empty list. It also
            // smart-casts configList, which makes .size below legal.
            return if (configList.isNullOrEmpty()) {
                StringCipher.decode(byteArrayOf(), 104)
            } else {
                StringDecoder.decode(byteArrayOf(), 2) + configList.size + "]"
            }
        }
    }

    class LogItem : AsyncListItem(StringCipher.decode(byteArrayOf(), 110)) {
        override suspend fun computeSubtitle(): CharSequence {
            // The format is an active/inactive label, then "[", then 1 or 0 for first launch, a
            // separator, and the flag value (-1 when missing) with "]". For example, a first
            // launch with flag 3 gives label + "[1" + separator + "3]".
            return StringBuilder().also {
                it.append(
                    if (CacheFlagStore.isActive()) StringCipher.decode(byteArrayOf(), 221)
                    else StringCipher.decode(byteArrayOf(), 247)
                )
                it.append("[${if (SdkManager.isFirstLaunch()) 1 else 0}${StringCipher.decode(byteArrayOf(), 183)}")
                val config = PreferenceReader.getConfig()
                val flagValue = config?.remoteConfig()?.flagValue() ?: -1
                it.append("$flagValue]")
            }.toString()
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            context ?: return
            context.findActivity()?.supportFragmentManager
                ?.let {
                    // run makes dismiss() refer to the new SettingsFragment, so it closes itself
                    // on its first onNext.
                    SettingsFragment.newInstance().run { showAsHost(
                        it, StringDecoder.decode(byteArrayOf(), 182)
                    ).subscribeBy(onNext = {
                        dismiss()
                    }) }
                }
        }
    }

    class FlagItem : AsyncListItem(StringCipher.decode(byteArrayOf(), 124)) {
        override suspend fun computeSubtitle(): CharSequence {
            // Comparing to true maps a null LiveData value to false, so the row never prints
            // "null" for the expired state.
            return "[${TrialManager.getExpiredState().value == true}${StringDecoder.decode(byteArrayOf(), 34)}" +
                    "${TrialManager.isServiceNull()}${StringCipher.decode(byteArrayOf(), 19)}" +
                    "${SdkManager.getDeviceInfo().userId}]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            context ?: return
            context.findActivity()?.supportFragmentManager
                ?.let {
                    // The safe cast turns a null result or a non-BaseItemListFragment result into
                    // null, and in that case nothing is shown.
                    val fragment = Router.getInstance()
                        .build(StringCipher.decode(byteArrayOf(), 67))
                        .navigation() as? BaseItemListFragment?
                    fragment?.showAsHost(it, StringDecoder.decode(byteArrayOf(), 223))?.subscribeBy(onNext = {

                    })
                }
        }
    }

    class ChannelItem : AsyncListItem(StringDecoder.decode(byteArrayOf(), 233)) {
        override suspend fun computeSubtitle(): CharSequence {
            val setting =
                NavigationHub.navigate(StringCipher.decode(byteArrayOf(), 180)) as SettingsProvider?

            val retry = setting?.retryCount
            // Only -1, 0, 1 and 2 get their own labels. A null setting, a null retryCount or any
            // other number such as 5 falls to the else label.
            val name = when (retry) {
                -1 -> StringDecoder.decode(byteArrayOf(), 187)
                0 -> StringCipher.decode(byteArrayOf(), 245)
                1 -> StringCipher.decode(byteArrayOf(), 135)
                2 -> StringDecoder.decode(byteArrayOf(), 128)
                else -> StringDecoder.decode(byteArrayOf(), 155)
            }
            return name
        }

        override fun onItemClick(context: Context?, position: Int) {
            // Only the superclass handling runs, so this row opens nothing.
            super.onItemClick(context, position)
        }
    }

    class RecordItem : AsyncListItem(StringDecoder.decode(byteArrayOf(), 99)) {
        override suspend fun computeSubtitle(): CharSequence {
            val record = WorkRepository.queryLatestRecord()
            // With no record the subtitle is "[null]".
            return "[${record?.time}]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            context ?: return
            context.findActivity()?.supportFragmentManager
                ?.let {
                    // Opens PageListFragment, which dismisses itself on its first onNext, like the
                    // handler in LogItem.
                    PageListFragment.create().run { showAsHost(
                        it, StringDecoder.decode(byteArrayOf(), 167)
                    ).subscribeBy(onNext = {
                        dismiss()
                    }) }
                }
        }
    }

    class BuildItem : AsyncListItem(StringDecoder.decode(byteArrayOf(), 126)) {
        override suspend fun computeSubtitle(): CharSequence {
            // Shows the retry label between a fixed prefix and a closing bracket.
            return StringDecoder.decode(byteArrayOf(), 15) + RetryGuard.retryLabel() + "]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }
    }

    class AbiItem : AsyncListItem(StringCipher.decode(byteArrayOf(), 251)) {
        override suspend fun computeSubtitle(): CharSequence {
            // apply returns the cache instance itself, so ensurePrimarySample has run before
            // getPrimaryValue is read.
            val primarySample = TimeSyncCache.getInstance().apply { ensurePrimarySample() }
            return StringDecoder.decode(byteArrayOf(), 124) + primarySample.getPrimaryValue() + "]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }
    }

    class StorageItem : AsyncListItem(StringDecoder.decode(byteArrayOf(), 230)) {
        override suspend fun computeSubtitle(): CharSequence {
            // The readiness label is chosen by ServiceProxy.isReady at the time of the call.
            val result =
                if (ServiceProxy.isReady) StringDecoder.decode(byteArrayOf(), 117)
                else StringCipher.decode(byteArrayOf(), 4)
            val config = PreferenceReader.getConfig()
            val channelConfig = config?.channelConfig()
            val status = channelConfig?.status
            // A freshly constructed MessageTagList is concatenated, so its toString output appears
            // in the subtitle.
            val parseStatus = MessageTagList()
            return result + StringDecoder.decode(byteArrayOf(), 59) + status +
                    StringCipher.decode(byteArrayOf(), 245) + parseStatus +
                    StringCipher.decode(byteArrayOf(), 37)
        }
    }

    class SensorItem : AsyncListItem(StringCipher.decode(byteArrayOf(), 83)) {

        /**
         * Evaluated once per SensorItem instance at construction and reused for every task key.
         */
        private val keyPrefix = StringCipher.decode(byteArrayOf(), 17)

        private fun loadTimestamp(item: TaskInfo): Single<Long> {
            // Each task's key combines the shared prefix with its dpId. An unset key reads as 0.
            val dpIdKey = KeyValueStore.buildKey(keyPrefix, item.dpId)
            return KeyValueStore.rxStore().getLongAsync(dpIdKey, 0L)
        }

        override suspend fun computeSubtitle(): CharSequence {
            // There are three outcomes: a label for no task config, a label for a config without
            // tasks, and otherwise the per-task list.
            val taskConfig = PreferenceReader.getConfig()?.taskConfig()
                ?: return StringDecoder.decode(byteArrayOf(), 244)

            if (!taskConfig.hasTasks()) {
                return StringDecoder.decode(byteArrayOf(), 17)
            }

            // If tasks is still null here, taskLogs is null and the subtitle becomes "[null]".
            val currentTasks = taskConfig.tasks
            val taskLogs = currentTasks?.map {
                val dpId = it.dpId
                val model = it.model
                // Two known model values map to fixed labels, and any other model is shown as is.
                val type = when (model) {
                    StringDecoder.decode(byteArrayOf(), 105) -> StringCipher.decode(byteArrayOf(), 240)
                    StringDecoder.decode(byteArrayOf(), 128) -> StringDecoder.decode(byteArrayOf(), 0)
                    else -> it.model
                }
                // The stored timestamps are read one task at a time, each with a blocking call.
                val timeStamp = loadTimestamp(it).blockingGet()
                // Only values above 1000 count as set, so the default of 0 selects the second
                // label. A stored 5000, for example, selects the first.
                val state = if (timeStamp > 1000L) StringCipher.decode(byteArrayOf(), 43)
                else StringDecoder.decode(byteArrayOf(), 60)
                "${dpId}:${type}:${state}"
            }?.joinToString { text -> "[$text]" }
            return "[${taskLogs}]"
        }
    }

    class ScreenItem : AsyncListItem(StringDecoder.decode(byteArrayOf(), 6)) {
        override suspend fun computeSubtitle(): CharSequence {
            // Shows the service proxy version string.
            return ServiceProxy.getVersion()
        }
    }

    class TimestampItem : AsyncListItem(StringDecoder.decode(byteArrayOf(), 242)) {
        override suspend fun computeSubtitle(): CharSequence {
            val time = try {
                // A failing Single or a formatting exception yields an empty time string. Date
                // treats the value as milliseconds since the epoch.
                val timestamp = SdkManager.getPlaceholderSingle().blockingGet()
                SimpleDateFormat(StringCipher.decode(byteArrayOf(), 199)).format(Date(timestamp))
            } catch (e: Exception) {
                ""
            }
            // The new-user flag comes first, then a separator, then the formatted time and a
            // closing parenthesis.
            return "${DayDiffHelper.isNewUser()}${StringDecoder.decode(byteArrayOf(), 217)}${time})"
        }
    }

}
