/*
 * Gson-mapped pair holding the JSON rank and delay values, both kept as strings.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class RankDelay(
    @SerializedName("rank")
    val rank: String,
    @SerializedName("delay")
    val delay: String
)
