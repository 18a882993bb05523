/*
 * Builds a debug screen that lists configuration values, with one row per entry. The fragment
 * inflates its binding, gives the base list its recycler view and title, and returns fourteen rows
 * from loadItems. Each row's subtitle comes from PartBuilder.computeSubtitle. That method reads
 * the session from PreferenceReader, lets the subclass pick one piece of it, and passes both to
 * renderPart. Several rows also await counters from KeyValueStore's rx store, and DelayedTimePart
 * awaits server time from ServerClock. createBinding must run before onActivityCreated and
 * getRecyclerView, because both of them read the lateinit binding.
 */
package app.debug.panel

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.data.store.keys.common.defs.StoreKeys
import app.data.dao.KeyValueStore
import app.main.module.core.ServerClock
import app.config.AppSession
import app.config.PreferenceReader
import app.ad.settings.AdSettings
import app.ad.settings.ChannelConfig
import app.ad.settings.ProgressMessage
import app.ad.settings.RemoteConfig
import app.ad.settings.TabConfig
import app.ad.settings.TaskGroup
import app.databinding.asset.FragmentAssetListBinding
import app.util.text.codec.impl.TextDecoder
import com.chi.lp.StringDecoder
import kotlinx.coroutines.rx3.await

class PageListFragment2 : BaseItemListFragment() {

    /**
     * Assigned only in createBinding. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAssetListBinding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Passing false inflates against the container's layout params without attaching the view
        // to it.
        binding = FragmentAssetListBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * A capacity of 16 holds all fourteen rows without the list growing. The order of the addItem
     * calls is the order in which the rows are added.
     */
    override suspend fun loadItems(): ArrayList<BaseItemListFragment.ListItem> = ArrayList<BaseItemListFragment.ListItem>(16).apply {
        addItem(DelayedTimePart())
        addItem(ItemPart())
        addItem(TypePart())
        addItem(SizePart())
        addItem(BracePart())
        addItem(UrlPart())
        addItem(ListPart())
        addItem(StatusPart())
        addItem(RetryPart())
        addItem(DetailPart())
        addItem(CounterPart())
        addItem(LabelPart())
        addItem(TagsPart())
        addItem( SummaryPart())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super, so any base setup is done before the title is set on the binding.
        binding.setTitle(StringDecoder.decode(byteArrayOf(), 162))

    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /**
     * Template for one row. With no session it returns the first fallback text. A null from
     * selectPart returns the second fallback, which ListPart's nullable list can produce.
     * Otherwise renderPart formats the piece.
     */
    abstract class PartBuilder<F>(title:CharSequence): BaseItemListFragment.AsyncListItem(title) {
        override suspend fun computeSubtitle(): CharSequence {
             val config = PreferenceReader.getConfig() ?: return StringDecoder.decode(byteArrayOf(), 203)
             val part = selectPart(config)?:return TextDecoder.decode(byteArrayOf(), 180)
             return renderPart(config,part)

        }
        /**
         * Picks the piece of the session that this row shows. It is called only with a non-null
         * session.
         */
        abstract fun selectPart(session: AppSession):F
        abstract suspend fun renderPart(config: AppSession,part:F):CharSequence
    }

    /**
     * Fixes the piece to session.remoteConfig, so subclasses only write renderPart.
     */
    abstract class TextPart(title:CharSequence):PartBuilder<RemoteConfig>(title){
        override fun selectPart(session: AppSession): RemoteConfig {
            return session.remoteConfig
        }
    }

    class DelayedTimePart(): TextPart(StringDecoder.decode(byteArrayOf(), 110)) {

        // Labels a delay in seconds; the state depends on whether the local clock is
        // closer to the server time than that delay.
        private suspend fun describeDelay(seconds: Long, label: String): String {
            // Waits on ServerClock and maps the server time to a line. If seconds is 30 and the
            // local clock is 10 s off, 10 < 30 picks the second state. If seconds is 0 or less,
            // the first state is kept. If seconds is -1, a text is shown in place of the number.
            return ServerClock.currentTimeMillis()
                .map { serverTime: Long ->
                    var state = StringDecoder.decode(byteArrayOf(), 74)
                    if (seconds > 0L) {
                        val now = System.currentTimeMillis()
                        // Integer division truncates, so a 29,999 ms offset counts as 29 s.
                        if (Math.abs(now - serverTime) / 1000L < seconds) {
                            state = StringDecoder.decode(byteArrayOf(), 147)
                        }
                    }
                    val limitText = if (seconds != -1L) seconds.toString() else StringDecoder.decode(byteArrayOf(), 60)
                    label + TextDecoder.decode(byteArrayOf(), 248) + limitText + StringDecoder.decode(byteArrayOf(), 35) + state
                }
                .await()
        }

        override suspend fun renderPart(session: AppSession, part: RemoteConfig): CharSequence {
            // The six delays are awaited one after another, each with its own ServerClock call, so
            // the subtitle waits for all six.
            val first = describeDelay(part.firstDelay(), TextDecoder.decode(byteArrayOf(), 22))
            val second = describeDelay(part.secondDelay(), StringDecoder.decode(byteArrayOf(), 246))
            val third = describeDelay(part.thirdDelay(), StringDecoder.decode(byteArrayOf(), 144))
            val fourth = describeDelay(part.fourthDelay(), TextDecoder.decode(byteArrayOf(), 173))
            val fifth = describeDelay(part.fifthDelay(), TextDecoder.decode(byteArrayOf(), 99))
            val sixth = describeDelay(part.sixthDelay(), StringDecoder.decode(byteArrayOf(), 56))
            // Joins the six lines with a decoded separator between each pair.
            return first + StringDecoder.decode(byteArrayOf(), 84) + second +
                TextDecoder.decode(byteArrayOf(), 184) + third +
                TextDecoder.decode(byteArrayOf(), 81) + fourth +
                TextDecoder.decode(byteArrayOf(), 116) + fifth +
                StringDecoder.decode(byteArrayOf(), 127) + sixth
        }
    }

    class ItemPart():PartBuilder<AdSettings>(StringDecoder.decode(byteArrayOf(), 175)) {
        override fun selectPart(session: AppSession): AdSettings {
            return session.adSettings
        }
        override suspend fun renderPart(session: AppSession,part:AdSettings):CharSequence{
            // Relies on AdSettings' toString for most of the text. The closing bracket is literal.
            return "$part${TextDecoder.decode(byteArrayOf(), 1)}${part.isUseNewsAd}]"
        }
    }

    class TypePart():PartBuilder<TabConfig>(StringDecoder.decode(byteArrayOf(), 202)) {
        override fun selectPart(session: AppSession): TabConfig {
            return session.tabConfig
        }
        override suspend fun renderPart(session: AppSession,part: TabConfig):CharSequence{
            // Safe calls print "null" for a missing tab instead of failing. The final brace is
            // literal.
            return "${TextDecoder.decode(byteArrayOf(), 137)}${part.tab1?.type}${StringDecoder.decode(byteArrayOf(), 98)}${part.tab2?.type}${TextDecoder.decode(byteArrayOf(), 252)}${part.tab3?.type}${TextDecoder.decode(byteArrayOf(), 198)}${part.tab4?.type}}"
        }
    }

    class SizePart():PartBuilder<TaskGroup>(TextDecoder.decode(byteArrayOf(), 225)) {
        override fun selectPart(session: AppSession): TaskGroup {
            return session.taskGroup
        }
        override suspend fun renderPart(session: AppSession,part: TaskGroup):CharSequence{
            val taskList = part.tasks
            // A null task list counts as 0, so the row still shows a number.
            val len = taskList?.size ?: 0
            return "${TextDecoder.decode(byteArrayOf(), 207)}$len"
        }
    }

    class BracePart():PartBuilder<ChannelConfig>(StringDecoder.decode(byteArrayOf(), 170)) {
        override fun selectPart(session: AppSession): ChannelConfig {
            return session.channelConfig
        }
        override suspend fun renderPart(session: AppSession,part: ChannelConfig):CharSequence{
            // Shows ChannelConfig's toString wrapped in literal braces.
            return "{$part}"
        }
    }


    class UrlPart(): TextPart(TextDecoder.decode(byteArrayOf(), 102)) {
        override suspend fun renderPart(session: AppSession, part: RemoteConfig): CharSequence {
            val host = part.host()
            val path = part.path()
            // Host, path and port are appended in that order, each after its own decoded label.
            return "${TextDecoder.decode(byteArrayOf(), 116)}$host${TextDecoder.decode(byteArrayOf(), 206)}$path${StringDecoder.decode(byteArrayOf(), 87)}${part.port()}"
        }
    }


    class ListPart():PartBuilder<List<ProgressMessage>?>(StringDecoder.decode(byteArrayOf(), 114)) {
        override fun selectPart(session: AppSession): List<ProgressMessage>? {
            return session.progressMessages
        }
        override suspend fun renderPart(session: AppSession,part: List<ProgressMessage>?):CharSequence{
            // Null and empty lists both give the same single placeholder.
            if (part == null || part.isEmpty()) return TextDecoder.decode(byteArrayOf(), 20)
            // Counts messages per type. For types a, a, b the map holds a=2 and b=1. Iteration
            // follows ArrayMap's own key order, not the order in which the messages came.
            val msgMap = ArrayMap<String, Int>(4)
            for (msg in part) {
                val type = msg.getMsgType()
                val count = msgMap[type] ?: 0
                msgMap[type] = count + 1
            }
            val sb = StringBuilder()
            for ((key, value) in msgMap.entries) {
                // Adds a separator only between entries, never before the first one.
                if(sb.isNotEmpty()){
                    sb.append(StringDecoder.decode(byteArrayOf(), 186))
                }
                sb.append(key).append(TextDecoder.decode(byteArrayOf(), 212)).append(value)
            }
            // Shows the total message count, then the per-type counts.
            return "${StringDecoder.decode(byteArrayOf(), 83)}${part.size}${TextDecoder.decode(byteArrayOf(), 77)}${sb}}"
        }
    }

    class StatusPart():TextPart(TextDecoder.decode(byteArrayOf(), 69)){
        override suspend fun renderPart(
            session: AppSession,
            part: RemoteConfig
        ): CharSequence {
            val ownCount = part.statusCount()
            // The stored count is printed first, with the config's own count in parentheses after
            // it.
            val storeCount =KeyValueStore.rxStore().getIntAsync(StoreKeys.statusCountKey()).await()
            return "${TextDecoder.decode(byteArrayOf(), 149)}${part.statusItems()?.format()}${TextDecoder.decode(byteArrayOf(), 44)}$storeCount($ownCount)"
        }

    }
    
    class RetryPart():TextPart(StringDecoder.decode(byteArrayOf(), 180)){
        override suspend fun renderPart(
            session: AppSession,
            part: RemoteConfig
        ): CharSequence {
            // format turns a null list into a placeholder and an empty list into an empty string.
            val items = part.retryItems()?.format()
            val storeCount = KeyValueStore.rxStore().getIntAsync(StoreKeys.retryCountKey()).await()
            val retryCount = part.retryCount
            return "${TextDecoder.decode(byteArrayOf(), 189)}${part.retryTitle}${StringDecoder.decode(byteArrayOf(), 157)}$items${TextDecoder.decode(byteArrayOf(), 62)}$storeCount($retryCount${TextDecoder.decode(byteArrayOf(), 31)}"

        }
    }
    class CounterPart():TextPart(TextDecoder.decode(byteArrayOf(), 114)){
        override suspend fun renderPart(
            session: AppSession,
            part: RemoteConfig
        ): CharSequence {
            val items = part.counterItems()?.format()
            val title = part.counterTitle
            // Two separate store reads. The second passes 0 explicitly as its extra argument.
            val memCount = KeyValueStore.rxStore().getIntAsync(StoreKeys.counterCountKey()).await()
            val localCount = KeyValueStore.rxStore().getIntAsync(StoreKeys.counterStoreKey(),0).await()
            // Prints min, max, items, title, the second store count and then the first, in that
            // order.
            return "${TextDecoder.decode(byteArrayOf(), 194)}${part.counterMin}${TextDecoder.decode(byteArrayOf(), 56)}${part.counterMax}${TextDecoder.decode(byteArrayOf(), 210)}$items${TextDecoder.decode(byteArrayOf(), 169)}$title${StringDecoder.decode(byteArrayOf(), 248)}$localCount${StringDecoder.decode(byteArrayOf(), 118)}$memCount${StringDecoder.decode(byteArrayOf(), 196)}"
        }

    }

    class LabelPart():TextPart(StringDecoder.decode(byteArrayOf(), 67)){
        override suspend fun renderPart(
            session: AppSession,
            part: RemoteConfig
        ): CharSequence {
            val items = part.labelItems()?.format()
            val count = KeyValueStore.rxStore().getIntAsync(StoreKeys.labelCountKey()).await()
            return "${StringDecoder.decode(byteArrayOf(), 130)}${part.labelText}${StringDecoder.decode(byteArrayOf(), 31)}$items${TextDecoder.decode(byteArrayOf(), 223)}$count${TextDecoder.decode(byteArrayOf(), 142)}"
        }
    }

    class DetailPart():TextPart(StringDecoder.decode(byteArrayOf(), 91)){
        override suspend fun renderPart(
            session: AppSession,
            part: RemoteConfig
        ): CharSequence {
            val configCount = part.detailCount()
            // The stored count is shown next to the config count in parentheses, as in StatusPart.
            val store = KeyValueStore.rxStore().getIntAsync(StoreKeys.detailCountKey()).await()
            val name = part.detailName
            val host = part.host()
            val path = part.path()
            val flag = part.detailFlag()
            val items = part.detailItems()?.format()
            // Host and path are printed again here, after the detail id, name, items and counts.
            return "${TextDecoder.decode(byteArrayOf(), 216)}${part.detailId}${TextDecoder.decode(byteArrayOf(), 193)}$name${StringDecoder.decode(byteArrayOf(), 2)}$items${StringDecoder.decode(byteArrayOf(), 226)}$store($configCount${StringDecoder.decode(byteArrayOf(), 104)}$host${TextDecoder.decode(byteArrayOf(), 169)}$flag${StringDecoder.decode(byteArrayOf(), 5)}$path"
        }
    }

    class TagsPart():TextPart(StringDecoder.decode(byteArrayOf(), 244)){
        override suspend fun renderPart(
            session: AppSession,
            part: RemoteConfig
        ): CharSequence {
            // A null tag list becomes the format placeholder rather than "null".
            val tags = part.tags()?.format()
            return "${TextDecoder.decode(byteArrayOf(), 155)}${part.tagsName}${TextDecoder.decode(byteArrayOf(), 174)}$tags}"
        }
    }

    class SummaryPart: TextPart(TextDecoder.decode(byteArrayOf(), 223)) {
        override suspend fun renderPart(session: AppSession, part: RemoteConfig): CharSequence {
            val obj = session.wakeupConfig
            // The identity lambda joins the names with joinToString's default ", " separator. If
            // wakeupConfig is null, both s and interval print as "null".
            val s = obj?.pakList?.joinToString {
                it
            }
            return "${StringDecoder.decode(byteArrayOf(), 174)}${obj?.interval}${StringDecoder.decode(byteArrayOf(), 184)}$s]"
        }
    }

    companion object {

        // Joins config items for display; a null list gets a placeholder text.
        @JvmStatic
        private fun List<RemoteConfig.ConfigItem>?.format():String{
            if (this==null) return StringDecoder.decode(byteArrayOf(), 5)
            if (isEmpty()) return  ""
            // A non-empty list turns each item into " (k : l : m)" and joins them with ", ". Two
            // items give " (a : b : c),  (d : e : f)".
            return joinToString{" (${it.getK1()} : ${it.getL1()} : ${it.getM1()})"}
        }

        /**
         * Returns a new fragment whose arguments are an empty Bundle.
         */
        @JvmStatic
        fun create(): PageListFragment2 {
            val bundle = Bundle()
            val fragment = PageListFragment2()
            fragment.arguments = bundle
            return fragment
        }
    }


}
