/*
 * Holds a remote configuration parsed by Gson, in which numbers arrive as strings, and turns those
 * strings into usable values. getQueryInvTimeOrDefault falls back to 30 when the interval is
 * missing or not a number. toDelayRankMap turns each delayRank entry into a map key of start and
 * end bounds that points to a delay.
 */
package app.config

import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName

class RemoteConfig {
    // 是否开启
    @SerializedName("enable")
    var enableFlag: String? = null

    // 黑名单列表
    @SerializedName("ruleOutList")
    var ruleOutList: List<String>? = null

    // 时延分级
    @SerializedName("delayRank")
    var delayRank: List<RankDelay>? = null

    // 查询间隔
    @SerializedName("queryInvTime")
    var queryInvTime: String? = null

    // 获取查询间隔，带默认值
    fun getQueryInvTimeOrDefault(): Long {
        return queryInvTime?.toLongOrNull() ?: 30L
    }

    // 转换 delayRank 为 Map 数据结构
    fun toDelayRankMap(): HashMap<Pair<Long, Long>, Long> {
        val map = HashMap<Pair<Long, Long>, Long>()
        delayRank?.forEach { rankDelay ->
            val range = rankDelay.rank.split(StringDecoder.decode(byteArrayOf(-82), 65))
            // Only ranks that split into exactly two parts by the decoded separator are kept;
            // other entries are dropped without notice.
            if (range.isNotEmpty() && range.size == 2) {
                // Unparsable bounds or delays become 0, so parts "x" and "200" give the key (0,
                // 200). A later entry with the same bounds overwrites an earlier one.
                val start = range[0].toLongOrNull() ?: 0L
                val end = range[1].toLongOrNull() ?: 0L
                val delay = rankDelay.delay.toLongOrNull() ?: 0L
                map[Pair(start, end)] = delay
            }
        }
        return map
    }
}
