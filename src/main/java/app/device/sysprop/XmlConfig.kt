/*
 * Reads an XML stream whose root element holds flat name/value child elements, and keeps them both
 * as an ordered list and as a map keyed by element name. Parsing runs in getName, which opens
 * openStream, walks to the root start tag and hands the parser to parseEntries. The lazy entries
 * getter calls getName while the list is empty and logs any failure. getValue only reads the map,
 * so it returns an empty string until getName has run.
 */
package app.device.sysprop

import android.content.Context
import app.base.AppHolder
import app.log.LogFacade
import app.strings.TextDecoder
import com.chi.lp.StringDecoder
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Name/value entries read from the child elements of an XML root element.
 */
abstract class XmlConfig {
    data class Entry(var name: String, var value: String)

    private val entryMap = HashMap<String, Entry>(16)

    companion object {
        @JvmStatic
        fun create(name: String, root: String): XmlConfig {
            return AssetXmlConfig(name, root)
        }
    }

    val context: Context
        get() = AppHolder.instance.application

    abstract val openStream: InputStream

    /**
     * Consumes the element the parser is on, including nested elements, up to its matching end
     * tag; for <x><y/></x> the depth goes 1, 2, 1, 0.
     */
    private fun skipSubTree(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> {
                    depth++
                }
                XmlPullParser.END_TAG -> {
                    depth--
                }
            }
        }
    }

    abstract fun getRoot(): String

    var entries : List<Entry> = ArrayList()
        get() {
            // An empty list, from either a failure or a root without children, triggers another
            // parse on every read.
            if (field.isEmpty())
                try{
                    getName()
                }catch(e:Exception){
                    LogFacade.error(e, TextDecoder.decode(byteArrayOf(), 229) + getRoot() + StringDecoder.decode(byteArrayOf(), 15))
                }
            return field
        }
        private set


    private fun parseEntries(parser: XmlPullParser): List<Entry> {
        parser.require(XmlPullParser.START_TAG, null, getRoot())
        val entries = ArrayList<Entry>()
        var entry: Entry? = null
        // Each child becomes an entry at its end tag, valued with the last text seen; <a>1</a><b/>
        // yields a="1" and b="".
        while (!(parser.next() == XmlPullParser.END_TAG && parser.name == getRoot())) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    if (entry != null) {
                        skipSubTree(parser)
                    }
                    entry = Entry(name = parser.name, value = "")
                }
                XmlPullParser.END_TAG -> {
                    if (entry != null) {
                        entries.add(entry)
                    }
                    entry = null
                }
                XmlPullParser.TEXT -> {
                    if (null != entry) {
                        entry.value = parser.text ?: ""
                    }
                }
            }
        }
        return entries
    }

    fun getValue(key: String): String {
        return entryMap[key]?.value ?: ""
    }

    fun getName() {
        val factory = XmlPullParserFactory.newInstance()
        val parser = factory.newPullParser()
        parser.setFeature(StringDecoder.decode(byteArrayOf(), 5), false)
        openStream.use {
            InputStreamReader(it, StringDecoder.decode(byteArrayOf(), 34)).use {
                parser.setInput(it)
                // Skips the prolog to the first start tag, which parseEntries requires to be the
                // root element.
                while (parser.next() != XmlPullParser.START_TAG) {}
                val entries = parseEntries(parser)
                // Swaps the list and the map under one lock; with duplicate names the list keeps
                // them all and the map keeps the last.
                synchronized(this) {
                    this.entries = entries
                    entryMap.clear()
                    entries.forEach { entryMap[it.name] = it }
                }

            }
        }
    }

    class AssetXmlConfig(private val name: String, private val root: String) : XmlConfig() {
        override val openStream: InputStream
            get() = context.assets.open(name)

        override fun getRoot(): String {
          return root
        }
    }

}
