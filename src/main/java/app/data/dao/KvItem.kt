/*
 * Room entity for one row of kvlite, keyed by a string, holding a text value, an int flag, a long
 * extra and creation and update timestamps.
 */
package app.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "kvlite")
data class KvItem(

    @PrimaryKey
    @ColumnInfo(name = "keys")
    @get:JvmName("getKeyValue")
    val key: String,

    @ColumnInfo(name = "text1", defaultValue = "''")
    var textValue: String? = null,

    @ColumnInfo(name = "int1", defaultValue = "0")
    var flagValue: Int = 0,

    @ColumnInfo(name = "int2", defaultValue = "0")
    var extra: Long = 0L,

    @ColumnInfo(name = "created_at", defaultValue = "0")
    @get:JvmName("getCreatedAtValue")
    var createdAt: Long = 0L,

    @ColumnInfo(name = "update_at", defaultValue = "0")
    @get:JvmName("getUpdatedAtAlias")
    var updatedAt: Long = 0L
) {
    /**
     * Boolean view of flagValue: any nonzero value reads as true, and assigning writes back 1 or
     * 0.
     */
    var isFlagSet: Boolean
        get() = flagValue != 0
        set(enabled) {
            flagValue = if (enabled) 1 else 0
        }
}
