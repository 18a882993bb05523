/*
 * Builds a debug list with two rows for values from an XmlConfig, followed by one row per file in
 * an asset folder. loadItems reads the config entries on the IO dispatcher and adds the config
 * rows only when entries exist. It then calls loadAssetNames, which hashes the asset root, turns
 * the hex digest into a nested path, reads that file and passes its text to parseConfig. The
 * parsed map chooses which asset folder is listed and renames listed files. listBinding is
 * lateinit, so createBinding has to run before getRecyclerView or onActivityCreated reads it.
 */
package app.debug.panel

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.text.TextDecoder
import app.config.ConfigSource
import app.debug.config.AssetLocations
import app.databinding.asset.FragmentAssetListBinding
import app.device.sysprop.XmlConfig
import app.image.logging.TaggedLogger
import app.keyboard.StoredValue
import app.keyboard.TextFileHelper
import app.keyboard.DigestHelper
import com.chi.lp.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdCore : BaseItemListFragment() {
    private lateinit var listBinding: FragmentAssetListBinding

    override fun createBinding(layoutInflater: LayoutInflater, viewgroup: ViewGroup?): ViewDataBinding {
        val binding = FragmentAssetListBinding.inflate(layoutInflater, viewgroup, false)
        listBinding = binding
        return binding
    }

    /**
     * Config rows come first, then asset rows in the order loadAssetNames returns them. When
     * entries is null or empty, only asset rows appear. Both config rows share one xmlConfig and
     * differ only in the key later used for their subtitle.
     */
    override suspend fun loadItems(): ArrayList<BaseItemListFragment.ListItem> {
        val activity = requireActivity()
        val list = ArrayList<BaseItemListFragment.ListItem>()
        val xmlConfig = XmlConfig.create(
            TextDecoder.decode(byteArrayOf(), 132),
            StringDecoder.decode(byteArrayOf(), 167),
        )
        // Reading entries happens on Dispatchers.IO instead of the calling coroutine's dispatcher.
        val json = withContext(Dispatchers.IO) { xmlConfig.entries }
        if (!json.isNullOrEmpty()) {
            addItemToList(list, ConfigListItem(
                TextDecoder.decode(byteArrayOf(), 154),
                xmlConfig,
                TextDecoder.decode(byteArrayOf(), 192)
            ))
            addItemToList(list, ConfigListItem(
                TextDecoder.decode(byteArrayOf(), 242),
                xmlConfig,
                StringDecoder.decode(byteArrayOf(), 61)
            ))
        }
        for (name in loadAssetNames(activity, AssetLocations.getAssetRoot())) {
            addItemToList(list, AssetListItem(name))
        }
        return list
    }

    private fun loadAssetNames(context: Context, content: String): List<String> {
        val list = ArrayList<String>()
        // The path built below needs a digest of at least three characters, since substring(0, 1),
        // substring(1, 2) and substring(2) would otherwise throw; for example "3f9c" becomes
        // "3/f/9c".
        val s = DigestHelper.digestHex(content)
        TaggedLogger.logDebug(StoredValue.ASSETS, StringDecoder.decode(byteArrayOf(), 192), TextDecoder.decode(byteArrayOf(), 101) + s)
        // The digest is stored as "<first char>/<second char>/<rest>"
        val file = s.substring(0, 1) + File.separatorChar + s.substring(1, 2) + File.separatorChar + s.substring(2)
        TaggedLogger.logDebug(StoredValue.ASSETS, TextDecoder.decode(byteArrayOf(), 230), StringDecoder.decode(byteArrayOf(), 249) + file)
        // readFile may return null or empty text; parseConfig turns either into an empty map.
        val s1 = TextFileHelper.readFile(file)
        TaggedLogger.logDebug(StoredValue.ASSETS, TextDecoder.decode(byteArrayOf(), 117), TextDecoder.decode(byteArrayOf(), 11) + s1)
        val map = parseConfig(s1)
        // Because parseConfig indexes each entry by both key and value, a line whose key or value
        // equals the default name matches here, and the folder becomes that entry's value. With no
        // match the default name itself is listed.
        val assetHelper = map[ConfigSource.getDefaultName()]
        val s2 = assetHelper?.value ?: ConfigSource.getDefaultName()
        TaggedLogger.logDebug(StoredValue.ASSETS, TextDecoder.decode(byteArrayOf(), 195), StringDecoder.decode(byteArrayOf(), 174) + s2)
        val listAssets = context.assets.list(s2)
        // A null result from assets.list leaves the returned list empty.
        if (listAssets != null) {
            for (name in listAssets) {
                var name = name
                // A listed file found in the map is shown under the entry's key. For the line
                // "alpha<sep>beta", a file named "beta" is shown as "alpha", while a file named
                // "alpha" keeps its name.
                val entry = map[name]
                if (entry != null) {
                    name = entry.name
                }
                TaggedLogger.logDebug(StoredValue.ASSETS, TextDecoder.decode(byteArrayOf(), 0), StringDecoder.decode(byteArrayOf(), 147) + name)
                list.add(name)
            }
        }
        return list
    }

    // Parses Base64-encoded "key<sep>value" lines; each entry is reachable by both its key and its raw value
    private fun parseConfig(content: String?): Map<String, AssetHelper> {
        val map = HashMap<String, AssetHelper>()
        // With no content the map stays empty, so loadAssetNames falls back to the default folder
        // and the original file names.
        if (content == null || content.isEmpty()) {
            TaggedLogger.logWarn(StoredValue.ASSETS, StringDecoder.decode(byteArrayOf(), 133), StringDecoder.decode(byteArrayOf(), 8))
            return map
        }
        // Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException, and
        // that exception is not caught here.
        val raw = Base64.decode(content, Base64.DEFAULT)
        val lines = String(raw, Charsets.UTF_8).split(StringDecoder.decode(byteArrayOf(), 34))
        // Holds the sub-entry map of the latest map-type entry. While it is null, sub-entry lines
        // are dropped through the safe call. A later simple entry does not reset it, so
        // sub-entries after a simple entry still go to the earlier map-type entry.
        var list: HashMap<String, String>? = null
        for (line in lines) {
            if (!line.contains(StringDecoder.decode(byteArrayOf(), 73))) {
                TaggedLogger.logWarn(StoredValue.ASSETS, StringDecoder.decode(byteArrayOf(), 251), TextDecoder.decode(byteArrayOf(), 242) + line + TextDecoder.decode(byteArrayOf(), 32) + StringDecoder.decode(byteArrayOf(), 73))
            } else {
                val parts = line.split(StringDecoder.decode(byteArrayOf(), 73))
                // A line with the separator more than once splits into three or more parts and is
                // skipped without a warning. "key<sep>" still gives two parts, with an empty
                // value.
                if (parts.size == 2) {
                    val key = parts[0]
                    val value = parts[1]
                    if (key.startsWith(TextDecoder.decode(byteArrayOf(), 7))) {
                        // Sub-entries belong to the most recent map-type entry
                        list?.put(key.replace(StringDecoder.decode(byteArrayOf(), 243), ""), value)
                    } else {
                        val helper: AssetHelper
                        // Map-type values are stored after every occurrence of a second decoded
                        // string is removed. That string does not have to be the same as the
                        // suffix tested here.
                        if (value.endsWith(TextDecoder.decode(byteArrayOf(), 13))) {
                            val hashMap = HashMap<String, String>()
                            val replacedValue = value.replace(StringDecoder.decode(byteArrayOf(), 130), "")
                            helper = AssetHelper(1, key, replacedValue)
                            helper.persistent = hashMap
                            list = hashMap
                        } else {
                            helper = AssetHelper(0, key, value)
                        }
                        // Storing under both key and value means a later line that shares either
                        // string replaces the earlier mapping. The map can hold up to twice the
                        // number of entries, or fewer; "a<sep>a" takes a single slot.
                        map[key] = helper
                        map[value] = helper
                    }
                }
            }
        }
        TaggedLogger.logDebug(StoredValue.ASSETS, StringDecoder.decode(byteArrayOf(), 226), StringDecoder.decode(byteArrayOf(), 83) + lines.size + StringDecoder.decode(byteArrayOf(), 198) + map.size)
        return map
    }

    class AssetListItem(sequence: CharSequence) : BaseItemListFragment.AsyncListItem(sequence) {
        // A title of the form "name-suffix" is shown as "name" with "suffix" as subtitle
        override suspend fun computeSubtitle(): CharSequence? {
            // Splitting uses the last hyphen, so "foo-bar-2" becomes title "foo-bar" with subtitle
            // "2". Because the title itself is shortened, a second call would split it again.
            // Without a hyphen, the current subtitle is returned unchanged.
            val index = title.lastIndexOf('-')
            if (index != -1) {
                val name = title.subSequence(0, index)
                val suffix = title.subSequence(index + 1, title.length)
                title = name
                return suffix
            }
            return subtitle
        }
    }

    class ConfigListItem(
        sequence: CharSequence,
        private val config: XmlConfig,
        private val key: String,
    ) : BaseItemListFragment.AsyncListItem(sequence) {
        override suspend fun computeSubtitle(): CharSequence? {
            // The value is looked up when the subtitle is computed, not when the row is built.
            return config.getValue(key)
        }
    }

    /**
     * persistent is declared in the body and left out of equals, hashCode and toString. Two
     * helpers with the same type, name and value are therefore equal even when their sub-maps
     * differ.
     */
    data class AssetHelper(val type: Int, val name: String, val value: String) {
        var persistent: HashMap<String, String>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AssetHelper) return false
            if (type != other.type) return false
            if (name != other.name) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            var result = type
            result = 31 * result + name.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return TextDecoder.decode(byteArrayOf(), 143) + type + TextDecoder.decode(byteArrayOf(), 3) + name + TextDecoder.decode(byteArrayOf(), 34) + value + ")"
        }

        companion object {
            /**
             * These match the literals 0 and 1 that parseConfig passes to the constructor.
             */
            const val TYPE_SIMPLE: Int = 0
            const val TYPE_MAP: Int = 1
        }
    }

    override fun getRecyclerView(): RecyclerView {
        // Reads the lateinit listBinding, so this fails if createBinding has not yet run.
        return listBinding.recyclerView
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        listBinding.setTitle(TextDecoder.decode(byteArrayOf(), 214))
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 82)

        @JvmStatic
        fun createInstance(): AdCore {
            // Each instance is given an empty arguments Bundle.
            val assetsCore = AdCore()
            val bundle = Bundle()
            assetsCore.arguments = bundle
            return assetsCore
        }
    }
}
