/*
 * A Room row of the common brains table, whose row id is generated when left at 0.
 */
package app.data.brain

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.common.text.codec.ByteStringDecoder
import com.chi.lp.StringDecoder

@Entity(tableName = "table_common_brains01")
data class CommonBrain(
    @PrimaryKey(autoGenerate = true) val rowId: Int = 0,
    val category: String = "",
    val message: String = ""
) {
    /**
     * Joins decoded labels with the row id, category and message, and closes with a parenthesis.
     */
    override fun toString(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 161) + rowId +
            StringDecoder.decode(byteArrayOf(), 115) + category +
            ByteStringDecoder.decode(byteArrayOf(), 221) + message + ")"
    }

    companion object {
        @JvmField
        val defaultTag: String = StringDecoder.decode(byteArrayOf(), 154)
    }
}
