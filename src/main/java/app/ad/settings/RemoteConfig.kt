/*
 * Holds the ad-related settings read from a server payload. Gson maps the @SerializedName fields
 * by JSON key, and most values arrive as text. Numbers are derived from that text on demand, in
 * one of two ways: hand-written caches that use -1 as the "not read yet" marker, or
 * FallbackValueProperty delegates that pair a default callable with a parsing lambda. Plain
 * getters and setters expose the raw fields, and a block of alternate accessors near the end
 * returns the same values under other names. ConfigItem describes one entry of the list settings,
 * and the small Callable classes at the bottom supply constants and text-to-number parsing for the
 * delegates.
 */
package app.ad.settings

import app.common.codec.TextDecoder
import app.observe.FallbackValueProperty
import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName
import java.util.concurrent.Callable
import kotlin.jvm.functions.Function0
import kotlin.text.toIntOrNull
import kotlin.text.toLongOrNull

class RemoteConfig {

    /** The server's switch for the settings page's extra action. */
    var isEnabledFlag: Boolean = false

    /**
     * Read by two paths. resolveFullscreenValue parses it as an Int once and caches the result.
     * AdHelper reads it through getKey on every call and parses it as a Long. So it also supplies
     * the default for every LazyLongValue-backed number.
     */
    @Alias("e")
    private var key: String? = StringDecoder.decode(byteArrayOf(), 87)

    /**
     * Source of the persistent value. resolvePersistentValue parses it as an Int on first read,
     * and null or non-numeric text gives 1. So "0" makes isPersistent false, and "abc" makes it
     * true.
     */
    @Alias("f")
    private var cancelable: String? = ""

    // parsed "e" value, -1 until first read
    @Transient
    private var fullscreenValue: Long = -1

    @Alias("g")
    private var loading: String = ""

    // parsed "f" value, -1 until first read
    @Transient
    private var persistentValue: Int = -1

    @Alias("k")
    private var kText: String = StringDecoder.decode(byteArrayOf(), 36)


    @Alias("m")
    private var channelList: List<ConfigItem>? = null

    @Alias("n")
    private var introList2: List<ConfigItem>? = null

    @Alias("o")
    private var oText: String? = null

    @Alias("p")
    private var pText: String? = null

    @Alias("r")
    private var rText: String? = null

    @Alias("s")
    private var sText: String = TextDecoder.decode(byteArrayOf(), 119)

    @Alias("t")
    private var tText: String = TextDecoder.decode(byteArrayOf(), 0)

    @Alias("u")
    private var uText: String = StringDecoder.decode(byteArrayOf(), 202)

    @Alias("v")
    private var vText: String = TextDecoder.decode(byteArrayOf(), 18)

    @Alias("v1")
    private var v1Text: String = TextDecoder.decode(byteArrayOf(), 160)

    @Alias("w")
    private var wText: String = StringDecoder.decode(byteArrayOf(), 144)

    @Alias("x")
    private var xText: String = StringDecoder.decode(byteArrayOf(), 44)

    @Alias("y")
    private var yText: String = TextDecoder.decode(byteArrayOf(), 140)

    @Alias("z")
    private var zText: String = TextDecoder.decode(byteArrayOf(), 216)

    @Alias("a1")
    private var a1Text: String = TextDecoder.decode(byteArrayOf(), 157)

    @Alias("a2")
    private var a2Text: String = TextDecoder.decode(byteArrayOf(), 126)

    @Alias("a3")
    private var a3Text: String = StringDecoder.decode(byteArrayOf(), 241)

    @Alias("a4")
    private var a4: String = TextDecoder.decode(byteArrayOf(), 250)

    @Alias("a5")
    private var a5: String = TextDecoder.decode(byteArrayOf(), 180)

    @Alias("a6")
    private var a6: String = StringDecoder.decode(byteArrayOf(), 142)

    @Alias("a7")
    private var a7: String = StringDecoder.decode(byteArrayOf(), 170)

    @Alias("a8")
    private var a8: String = TextDecoder.decode(byteArrayOf(), 92)

    @Alias("a9")
    private var a9: String = TextDecoder.decode(byteArrayOf(), 109)

    @Alias("b1")
    private var b1Text: String = TextDecoder.decode(byteArrayOf(), 232)

    @Alias("b2")
    private var b2Text: String = TextDecoder.decode(byteArrayOf(), 132)

    @Alias("c1")
    private var c1Text: String = ""

    @Alias("c2")
    private var c2Text: String = StringDecoder.decode(byteArrayOf(), 138)

    @Alias("d1")
    private var d1Text: String = StringDecoder.decode(byteArrayOf(), 9)

    @Alias("d2")
    private var d2Text: String = StringDecoder.decode(byteArrayOf(), 18)

    @Alias("e1")
    private var e1Text: String = StringDecoder.decode(byteArrayOf(), 46)

    @Alias("e2")
    private var e2Text: String = TextDecoder.decode(byteArrayOf(), 63)

    @Alias("f1")
    private var f1Text: String = StringDecoder.decode(byteArrayOf(), 215)

    @Alias("f2")
    private var highlightList2: List<ConfigItem>? = null

    @Alias("g1")
    private var g1Text: String = ""

    @Alias("g2")
    private var g2Text: String = TextDecoder.decode(byteArrayOf(), 83)

    @Alias("h1")
    private var h1Text: String = StringDecoder.decode(byteArrayOf(), 6)

    @Alias("h")
    private var hList: List<ConfigItem>? = null

    @Alias("j")
    private var highlightList: List<ConfigItem>? = null

    @Alias("i1")
    private var i1Text: String = TextDecoder.decode(byteArrayOf(), 179)

    @Alias("i")
    private var introList: List<ConfigItem>? = null

    @Alias("j1")
    private var j1Text: String = StringDecoder.decode(byteArrayOf(), 178)

    @Alias("l")
    private var lList: List<ConfigItem>? = null

    @Alias("q")
    private var qText: String? = null

    @SerializedName("")
    private var emptyKeyValue: String? = null

    @SerializedName("animStyleCtr")
    private var animStyleCtr: Array<AdSource>? = null

    @SerializedName("highAdScenes")
    private var highAdScenes: AdBase? = null

    @SerializedName("lotteStyleCtr")
    private var lotteStyleCtr: AdSource? = null

    @SerializedName("openLifeTime")
    private var openLifeTime: String? = null

    @SerializedName("pEt")
    private var pEt: String? = null

    @SerializedName("pIt")
    private var pIt: String? = null

    @SerializedName("pSt")
    private var pSt: String? = null

    @SerializedName("showSettingPage")
    private var showSettingPage: String? = null

    @SerializedName("taAdIt")
    private var taAdIt: String = TextDecoder.decode(byteArrayOf(), 49)

    @SerializedName("taPointStyle")
    private var taPointStyle: List<ConfigItem>? = null

    /**
     * Takes the text from getSText and rejects it when it is empty or equal to a decoded constant.
     * Otherwise it parses the text as a Long with no lower bound, so "30" gives 30 and "-2" gives
     * -2. Rejected or non-numeric text yields null, and AdHelper is the default callable that
     * LazyLongValue pairs with this lambda.
     */
    private val sLong: Long by LazyLongValue {
        getSText().takeIf { it.isNotEmpty() && it != StringDecoder.decode(byteArrayOf(), 52) }?.toLongOrNull()
    }

    /**
     * Same shape as sLong, over getTText and its own decoded constant.
     */
    private val tLong: Long by LazyLongValue {
        getTText().takeIf { it.isNotEmpty() && it != TextDecoder.decode(byteArrayOf(), 158) }?.toLongOrNull()
    }

    /**
     * Same shape as sLong, over getUText and its own decoded constant.
     */
    private val uLong: Long by LazyLongValue {
        getUText().takeIf { it.isNotEmpty() && it != StringDecoder.decode(byteArrayOf(), 228) }?.toLongOrNull()
    }

    /**
     * Same shape as sLong, over getA2Text and its own decoded constant.
     */
    private val a2Long: Long by LazyLongValue {
        getA2Text().takeIf { it.isNotEmpty() && it != TextDecoder.decode(byteArrayOf(), 91) }?.toLongOrNull()
    }

    /**
     * Each preset wraps a private callable over a fixed literal rather than a field, so no setter
     * or server value feeds these three numbers.
     */
    private val presetLongA: Long by LazyLongValue(UnsetLongCallable())

    private val presetLongB: Long by LazyLongValue(BlankLongCallable())

    private val presetLongC: Long by LazyLongValue(EmptyLongCallable())

    /**
     * Pairs a constant 50 with a lambda that yields null for empty or non-numeric vText and raises
     * parsed values below 1 to 1. For example, "0" gives 1, "80" gives 80 and "ten" gives null.
     * Declared val, so no setter writes it.
     */
    private val vLimit: Int by FallbackValueProperty<Int>(ConstantIntCallable(50),
        {
            getVText().takeIf { it.isNotEmpty() }
                ?.toIntOrNull()?.coerceAtLeast(1)
        },
    )

    /**
     * Same rule as vLimit but with 150 as the constant; for example, "-4" gives 1.
     */
    private val v1Limit: Int by FallbackValueProperty<Int>(ConstantIntCallable(150),
        {
            getV1Text().takeIf { it.isNotEmpty() }
                ?.toIntOrNull()?.coerceAtLeast(1)
        },
    )

    /**
     * Declared var so that setXCount can assign through the delegate. The assignment does not
     * touch xText, and the lambda still reads xText through getXText.
     */
    private var xLimit: Int by FallbackValueProperty<Int>(ConstantIntCallable(50),
        {
            getXText().takeIf { it.isNotEmpty() }
                ?.toIntOrNull()?.coerceAtLeast(1)
        },
    )

    /**
     * Same shape as xLimit over wText, also writable through setWCount.
     */
    private var wLimit: Int by FallbackValueProperty<Int>(ConstantIntCallable(50),
        {
            getWText().takeIf { it.isNotEmpty() }
                ?.toIntOrNull()?.coerceAtLeast(1)
        },
    )

    /**
     * Same shape as xLimit over b2Text, also writable through setB2Count.
     */
    private var b2Limit: Int by FallbackValueProperty<Int>(ConstantIntCallable(50),
        {
            getB2Text().takeIf { it.isNotEmpty() }
                ?.toIntOrNull()?.coerceAtLeast(1)
        },
    )

    /**
     * Its default comes from a constant 120 rather than AdHelper, so unlike the LazyLongValue
     * fields it does not depend on key. Parsed text below 1 is raised to 1; for example, "0" gives
     * 1.
     */
    private val kLong: Long by FallbackValueProperty<Long>(
        ConstantLongCallable(120),
        {
            getKText().takeIf { it.isNotEmpty() }
                ?.toLongOrNull()
                ?.coerceAtLeast(1)
        },
    )

    /**
     * Caches on the first call, so a setCancelable made after that does not change the result. A
     * cancelable of "-1" parses to the marker itself and is therefore parsed again on every call.
     */
    private fun resolvePersistentValue(): Int {
        if (persistentValue == -1) {
            persistentValue = cancelable?.toIntOrNull() ?: 1
        }
        return persistentValue
    }

    private fun intProperty(defaultValue: Int, source: Function0<String?>): FallbackValueProperty<Int> {
        return FallbackValueProperty<Int>(ConstantIntCallable(defaultValue), OptionalIntCallable(source))
    }

    // returns the value itself when usable, else the "e" value or a built-in fallback
    private fun orKey(value: String?): String {
        if (!value.isNullOrEmpty() && value != TextDecoder.decode(byteArrayOf(), 204)) {
            return value
        }
        return key?.takeIf { it.isNotEmpty() } ?: StringDecoder.decode(byteArrayOf(), 58)
    }

    /**
     * Parses key as an Int and widens it to Long, with null or non-numeric key giving 0. The
     * result is cached, so a setKey after the first read does not change it, although AdHelper
     * still sees the new key.
     */
    private fun resolveFullscreenValue(): Long {
        if (fullscreenValue == -1L) {
            fullscreenValue = key?.toIntOrNull()?.toLong() ?: 0L
        }
        return fullscreenValue
    }

    private fun longProperty(defaultValue: Long, source: Function0<String?>): FallbackValueProperty<Long> {
        return FallbackValueProperty<Long>(ConstantLongCallable(defaultValue), OptionalStringToLongCallable(source))
    }

    private fun optionalLongProperty(source: Function0<String?>): LazyLongValue {
        return LazyLongValue(StringToLongCallable(source))
    }

    // default for every LazyLongValue: the "e" value, or 60 when it is not a number
    inner class AdHelper : Callable<Long> {
        override fun call(): Long {
            val value = getKey()?.takeIf { it.isNotEmpty() }
                ?: TextDecoder.decode(byteArrayOf(), 17)

            return value.toLongOrNull() ?: 60L
        }
    }

    fun getJ1Text(): String {
        return j1Text
    }

    fun setXText(value: String) {
        xText = value
    }

    /**
     * Parsed on every call with no cache or bound, so "0" or "-1" are returned as is, and only
     * non-numeric text gives 3.
     */
    fun getE1Int(): Int {
        return e1Text.toIntOrNull() ?: 3
    }

    fun getD1Text(): String {
        return d1Text
    }

    fun getZText(): String {
        return zText
    }

    fun setKey(key: String?) {
        this.key = key
    }

    /**
     * Writes through the b2Limit delegate; b2Text, which the delegate's lambda reads, keeps its
     * old text.
     */
    fun setB2Count(value: Int) {
        b2Limit = value
    }

    fun getFullscreenValue(): Long {
        return resolveFullscreenValue()
    }

    fun getE2Text(): String {
        return e2Text
    }

    fun setA1Text(value: String) {
        a1Text = value
    }

    fun getB2Count(): Int {
        return b2Limit
    }

    fun setF1Text(value: String) {
        f1Text = value
    }

    fun setTaPointStyle(list: List<ConfigItem>?) {
        taPointStyle = list
    }

    fun getXText(): String {
        return xText
    }

    /**
     * Returns true regardless of isEnabledFlag or any other field.
     */
    @Deprecated("always true")
    fun isAlwaysEnabled() = true

    fun getLList() = lList

    fun getSText() = sText

    fun setSText(value: String) {
        sText = value
    }

    fun setB2Text(value: String) {
        b2Text = value
    }

    fun getG2Text() = g2Text

    fun getA6() = a6

    fun getPresetValueB(): Long = presetLongB

    fun setTText(value: String) {
        tText = value
    }

    fun getTValue(): Long = tLong

    fun setYText(value: String) {
        yText = value
    }

    fun getTaAdIt(): String = taAdIt

    /**
     * Exact, case-sensitive comparison against a decoded constant with no trimming, so text with
     * surrounding spaces gives false.
     */
    fun isZFlagSet(): Boolean {
        return zText == StringDecoder.decode(byteArrayOf(), 132)
    }

    fun getLotteStyleCtr() = lotteStyleCtr

    fun setOpenLifeTime(value: String?) {
        openLifeTime = value
    }

    fun setRText(value: String?) {
        rText = value
    }

    fun setPText(value: String?) {
        pText = value
    }

    fun setG2Text(value: String) {
        g2Text = value
    }

    fun setVText(value: String) {
        vText = value
    }

    fun setD2Text(value: String) {
        d2Text = value
    }

    /**
     * Same exact match as isZFlagSet, against its own constant.
     */
    fun isJ1FlagSet(): Boolean {
        return j1Text == StringDecoder.decode(byteArrayOf(), 72)
    }

    fun setA6(value: String) {
        a6 = value
    }

    fun getPersistentValue(): Int = resolvePersistentValue()

    fun getPresetValueC(): Long = presetLongC

    fun setHighlightList(list: List<ConfigItem>?) {
        highlightList = list
    }

    fun setShowSettingPage(value: String?) {
        showSettingPage = value
    }

    fun setLList(list: List<ConfigItem>?) {
        lList = list
    }

    fun setC1Text(value: String) {
        c1Text = value
    }

    fun getIntroList2() = introList2

    fun setOText(value: String?) {
        oText = value
    }

    fun getPIt(): String? = pIt

    fun getA4(): String = a4

    fun getYText(): String = yText

    fun setLoading(value: String) {
        loading = value
    }

    fun getKey() = key

    fun setA9(value: String) {
        a9 = value
    }

    fun getPEt(): String? = pEt

    fun setTaAdIt(value: String) {
        taAdIt = value
    }

    fun getA3Text(): String = a3Text

    fun getQText(): String? = qText

    fun getHighlightList2() = highlightList2

    fun getIntroList() = introList

    fun getD2Text(): String = d2Text

    fun setE2Text(value: String) {
        e2Text = value
    }

    fun setHighAdScenes(value: AdBase?) {
        highAdScenes = value
    }

    fun getB1Text(): String = b1Text

    fun getA9(): String = a9

    fun setHighlightList2(list: List<ConfigItem>?) {
        highlightList2 = list
    }

    fun setEmptyKeyValue(value: String?) {
        emptyKeyValue = value
    }

    fun setB1Text(value: String) {
        b1Text = value
    }

    fun getTaPointStyle() = taPointStyle

    fun setC2Text(value: String) {
        c2Text = value
    }

    fun setWText(value: String) {
        wText = value
    }

    fun getTText() = tText

    fun getPText() = pText

    fun getH1Text() = h1Text

    fun setIntroList2(list: List<ConfigItem>?) {
        introList2 = list
    }

    fun setA5(value: String) {
        a5 = value
    }

    fun setG1Text(value: String) {
        g1Text = value
    }

    /**
     * True only for a parsed 1; see resolvePersistentValue for how missing text is treated.
     */
    fun isPersistent(): Boolean {
        return getPersistentValue() == 1
    }

    fun getE1Text(): String {
        return e1Text
    }

    fun getOpenLifeTime(): String? {
        return openLifeTime
    }

    fun setE1Text(value: String) {
        e1Text = value
    }

    fun getI1Text(): String {
        return i1Text
    }

    fun getV1Text(): String = v1Text

    fun isF1FlagSet(): Boolean {
        return f1Text == TextDecoder.decode(byteArrayOf(), 170)
    }

    fun setXCount(count: Int) {
        xLimit = count
    }

    fun getKText() = kText

    fun setZText(value: String) {
        zText = value
    }

    fun getVCount(): Int = vLimit

    fun isYFlagSet(): Boolean {
        return yText == StringDecoder.decode(byteArrayOf(), 189)
    }

    fun setUText(value: String) {
        uText = value
    }

    fun setQText(value: String?) {
        qText = value
    }

    fun getC1Text(): String {
        return c1Text
    }

    fun getRText(): String? {
        return rText
    }

    /**
     * Same parsing as getE1Int, also defaulting to 3 for non-numeric text. counterMin and
     * counterMax read these two methods.
     */
    fun getD1Int(): Int {
        return d1Text.toIntOrNull() ?: 3
    }

    fun setAnimStyleCtr(styles: Array<AdSource>?) {
        animStyleCtr = styles
    }

    fun getF1Text() = f1Text

    fun setPIt(value: String?) {
        pIt = value
    }

    fun setD1Text(value: String) {
        d1Text = value
    }

    fun setA3Text(value: String) {
        a3Text = value
    }

    fun setHList(list: List<ConfigItem>?) {
        hList = list
    }

    fun setA7(value: String) {
        a7 = value
    }

    /**
     * Assigns through the wLimit delegate rather than changing wText.
     */
    fun setWCount(count: Int) {
        wLimit = count
    }

    fun getEmptyKeyValue() = emptyKeyValue

    fun getA1Text() = a1Text

    fun setChannelList(list: List<ConfigItem>?) {
        channelList = list
    }

    fun getLoading() = loading

    fun getCancelable() = cancelable

    fun getA7(): String = a7

    fun setCancelable(value: String?) {
        cancelable = value
    }

    /**
     * "1" gives true. Null, non-numeric text and any other number, such as "2", give false. The
     * result does not depend on isEnabledFlag.
     */
    fun isShowSettingPage(): Boolean {
        return (showSettingPage?.toIntOrNull() ?: 0) == 1
    }

    fun setIntroList(list: List<ConfigItem>?) {
        introList = list
    }

    fun setI1Text(value: String) {
        i1Text = value
    }

    fun getHList() = hList

    fun getShowSettingPage() = showSettingPage

    fun isG2FlagSet() = g2Text == TextDecoder.decode(byteArrayOf(), 85)

    fun getUText() = uText

    fun getXCount(): Int = xLimit

    fun setA4(value: String) {
        a4 = value
    }

    fun isA1FlagSet(): Boolean {
        return a1Text == StringDecoder.decode(byteArrayOf(), 40)
    }

    fun setA2Text(value: String) {
        a2Text = value
    }

    /**
     * Parsed on every call with no lower bound, so null or non-numeric text gives 0 and "-5" gives
     * -5.
     */
    fun getOpenLifeTimeLong(): Long {
        return openLifeTime?.toLongOrNull() ?: 0
    }

    fun getB2Text(): String = b2Text

    fun getG1Text(): String {
        return g1Text
    }

    fun getWCount(): Int = wLimit

    fun getOText(): String? = oText

    fun setJ1Text(value: String) {
        j1Text = value
    }

    fun getChannelList() = channelList

    fun setA8(value: String) {
        a8 = value
    }

    fun getA8() = a8

    fun getA5() = a5

    fun getV1Count(): Int = v1Limit

    fun getAnimStyleCtr() = animStyleCtr

    fun setPEt(value: String?) {
        pEt = value
    }

    fun getHighAdScenes() = highAdScenes

    fun getPresetValueA(): Long = presetLongA

    fun getA2Text() = a2Text

    fun isI1FlagSet(): Boolean {
        return i1Text == StringDecoder.decode(byteArrayOf(), 120)
    }

    fun setV1Text(value: String) {
        v1Text = value
    }

    fun getSValue(): Long = sLong

    fun getVText() = vText

    fun getC2Text() = c2Text

    fun getWText(): String = wText

    fun setH1Text(value: String) {
        h1Text = value
    }

    fun setPSt(value: String?) {
        pSt = value
    }

    fun getPSt() = pSt

    fun getKValue(): Long = kLong
    fun setKText(value: String) {
        kText = value
    }

    fun getA2Value(): Long = a2Long

    fun getUValue(): Long = uLong

    fun getHighlightList() = highlightList

    // The debug panel's names for these values (app.debug.panel.DebugInfoFragment, PageListFragment2, SettingsFragment).
    fun firstDelay(): Long = sLong
    fun secondDelay(): Long = tLong
    fun thirdDelay(): Long = uLong
    fun fourthDelay(): Long = a2Long
    fun fifthDelay(): Long = presetLongA
    fun sixthDelay(): Long = presetLongB
    fun ttlSeconds(): Long = kLong
    fun cacheSeconds(): Long = presetLongC
    /**
     * Computed from openLifeTime on each call, unlike the delegate-backed values around it.
     */
    fun pollSeconds(): Long = getOpenLifeTimeLong()
    fun host(): String? = oText
    fun path(): String? = pText
    fun port(): String? = rText
    /**
     * host() and remoteHost() both return oText, so the two can never differ.
     */
    fun remoteHost(): String? = oText
    fun remoteLabel(): String? = qText
    fun versionLabel(): String = a3Text
    fun remoteTag(): String = a4
    fun remoteName(): String = a5
    fun remoteLevel(): String = a6
    fun getEncryptedText(): String? = pEt
    /**
     * Goes through resolvePersistentValue, so calling it fills the cache the same way
     * getPersistentValue does.
     */
    fun flagValue(): Int = resolvePersistentValue()
    fun sampleLimit(): Int = wLimit
    fun retryLimit(): Int = b2Limit
    fun statusCount(): Int = vLimit
    fun detailCount(): Int = xLimit
    /**
     * These properties return the same fields as the getters above, so any setter call changes
     * both names at once.
     */
    val retryCount: Int get() = v1Limit
    val counterMin: Int get() = getD1Int()
    val counterMax: Int get() = getE1Int()
    val retryTitle: String get() = a7
    val counterTitle: String get() = a8
    val labelText: String get() = a9
    val detailName: String get() = b1Text
    val detailId: String get() = c1Text
    fun detailFlag(): String = c2Text
    val tagsName: String get() = d2Text
    fun mainList(): List<ConfigItem>? = channelList
    fun altList(): List<ConfigItem>? = lList
    fun topRanking(): List<ConfigItem>? = taPointStyle
    fun statusItems(): List<ConfigItem>? = introList2
    fun retryItems(): List<ConfigItem>? = highlightList2
    fun counterItems(): List<ConfigItem>? = hList
    fun labelItems(): List<ConfigItem>? = highlightList
    fun detailItems(): List<ConfigItem>? = introList
    /**
     * Returns channelList, the same list as mainList().
     */
    fun tags(): List<ConfigItem>? = channelList

    /**
     * Returns a Long only when its fixed literal is non-empty, differs from the decoded constant
     * and parses; otherwise it returns null. Being a nested class rather than inner, it reads
     * nothing from the enclosing instance.
     */
    private class UnsetLongCallable : Callable<Long?> {
        override fun call(): Long? {
            return ""
                .takeIf { it.isNotEmpty() && it != TextDecoder.decode(byteArrayOf(), 134) }?.toLongOrNull()
        }
    }

    /**
     * Must be inner to construct AdHelper, which is itself inner. AdHelper goes in the first slot
     * and the given callable in the second, the same order as the constant callables in the Int
     * delegates.
     */
    inner class LazyLongValue(callable: Callable<Long?>) : FallbackValueProperty<Long>(AdHelper(), callable)


    /**
     * Same shape as UnsetLongCallable, comparing against its own decoded constant.
     */
    private class EmptyLongCallable : Callable<Long?> {
        override fun call(): Long? = ""
            .takeIf { it.isNotEmpty() && it != TextDecoder.decode(byteArrayOf(), 26) }
            ?.toLongOrNull()
    }
    /**
     * Same shape as UnsetLongCallable, comparing against its own decoded constant.
     */
    private class BlankLongCallable : Callable<Long?> {
        override fun call(): Long? {
            return ""
                .takeIf { it.isNotEmpty() && it != TextDecoder.decode(byteArrayOf(), 44) }
                ?.toLongOrNull()
        }
    }


    /**
     * Describes one entry of the list settings. copy() and getL1Int share the cachedInt marker, so
     * copying an item also fills the source's cache.
     */
    class ConfigItem {

        @SerializedName("close")
        private var close: String? = StringDecoder.decode(byteArrayOf(), 82)

        @SerializedName("deeplink")
        private var deeplink: String? = StringDecoder.decode(byteArrayOf(), 238)

        @Alias("k1")
        private var k1: String = ""

        @Alias("l1")
        private var l1: String = ""

        // parsed "l1" value, -1 until parsed
        @Transient
        private var cachedInt: Int = -1

        @Alias("m1")
        private  var m1: String? =  ""

        @SerializedName("outNewsSw")
        private var outNewsSw: String = ""

        @SerializedName("path")
        private var pathList: List<String>? = null

        @SerializedName("xIconZoom")
        private var xIconZoom: String? = StringDecoder.decode(byteArrayOf(), 180)

        fun setClose(value: String?) {
            close = value
        }


        fun getK1(): String = k1
        fun getM1(): String? = m1

        fun getL1() = l1

        fun setL1(layout: String) {
            l1 = layout
        }

        fun getDeeplink() = deeplink
        /**
         * Exact, case-sensitive match against a decoded constant; a null close gives false.
         */
        fun isClose(): Boolean {
            return !close.isNullOrEmpty() && (close == TextDecoder.decode(byteArrayOf(), 185))
        }

        fun getClose() = close

        fun setK1(id: String) {
            k1 = id
        }

        fun setOutNewsSw(value: String) {
            outNewsSw = value
        }

        fun getPathList() = pathList
        fun getOutNewsSw() = outNewsSw
        fun setXIconZoom(zoom: String?) {
            xIconZoom = zoom
        }

        /**
         * Non-numeric l1 leaves the marker at -1, so the next call parses again and can pick up a
         * later setL1. Once a number is cached, setL1 no longer changes the result. For example,
         * l1 "3" followed by setL1("5") still returns 3 until setCachedL1Int is called.
         */
        fun getL1Int(): Int {
            if (cachedInt == -1) {
                l1.toIntOrNull()?.let { cachedInt = it }
            }

            return cachedInt
        }

        /**
         * Overrides the cache directly; passing -1 makes the next getL1Int parse l1 again.
         */
        fun setCachedL1Int(value: Int) {
            cachedInt = value
        }

        fun setPathList(s: List<String>?) {
            pathList = s
        }

        fun getXIconZoom(): String? {
            return xIconZoom
        }


        fun setDeeplink(link: String?) {
            deeplink = link
        }

        fun setM1(value: String?) {
            m1 = value
        }

        /**
         * Copies field by field. pathList is assigned by reference, so the copy and the original
         * share one list. cachedInt is filled through getL1Int, which also caches on the original.
         */
        fun copy(): ConfigItem {
            return ConfigItem().apply {
                k1 = this@ConfigItem.k1
                l1 = this@ConfigItem.l1
                outNewsSw = this@ConfigItem.outNewsSw
                pathList = this@ConfigItem.pathList
                m1 = this@ConfigItem.m1
                close = this@ConfigItem.close
                cachedInt = this@ConfigItem.getL1Int()
                xIconZoom = this@ConfigItem.xIconZoom
                deeplink = this@ConfigItem.deeplink
            }
        }

        /**
         * Includes only k1, l1 and pathList, joined by decoded separators; close, deeplink, m1,
         * outNewsSw and xIconZoom are left out.
         */
        override fun toString(): String {
            return "${StringDecoder.decode(byteArrayOf(), 228)}${k1}${StringDecoder.decode(byteArrayOf(), 66)}${l1}${StringDecoder.decode(byteArrayOf(), 157)}${pathList}${TextDecoder.decode(byteArrayOf(), 195)}"
        }
    }
}

/**
 * Returns the same value on every call; the Int delegates use it for their defaults of 50 and 150.
 */
class ConstantIntCallable(private val value: Int) : Callable<Int> {
    override fun call(): Int = value
}

/**
 * Supplies the constant 120 that kLong's delegate receives as its default.
 */
class ConstantLongCallable(private val value: Long) : Callable<Long> {
    override fun call(): Long = value
}

/**
 * Invokes the source on each call. Null, empty or non-numeric text gives null, and parsed values
 * below 1 become 1. For example, "-5" gives 1, "0" gives 1 and "7" gives 7.
 */
class OptionalStringToLongCallable(private val source: Function0<String?>) : Callable<Long?> {
    override fun call(): Long? = source.invoke()
        ?.takeIf { it.isNotEmpty() }
        ?.toLongOrNull()
        ?.coerceAtLeast(1L)
}

/**
 * Int counterpart of OptionalStringToLongCallable. Text outside the Int range, such as
 * "3000000000", fails toIntOrNull and gives null.
 */
class OptionalIntCallable(private val source: Function0<String?>) : Callable<Int?> {
    override fun call(): Int? = source.invoke()
        ?.takeIf { it.isNotEmpty() }
        ?.toIntOrNull()
        ?.coerceAtLeast(1)
}

/**
 * Unlike OptionalStringToLongCallable, it applies no lower bound, so "-5" stays -5. It also
 * rejects text equal to a decoded constant.
 */
class StringToLongCallable(private val source: Function0<String?>) : Callable<Long?> {
    override fun call(): Long? = source.invoke()
        ?.takeIf { it.isNotEmpty() && it != StringDecoder.decode(byteArrayOf(110), 15) }
        ?.toLongOrNull()
}
