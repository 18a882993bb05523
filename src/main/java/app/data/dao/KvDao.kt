/*
 * Room data access for the kvlite table: generated insert, update, delete, lookup and count
 * methods, plus upserts that run in a transaction, look up a row by key, then update or insert it
 * and keep the timestamps consistent.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(kv: KvItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(items: List<KvItem>)

    @Update
    abstract fun update(kv: KvItem)

    @Update
    abstract fun updateAll(items: List<KvItem>): Int

    @Delete
    abstract fun delete(item: KvItem): Int

    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KvItem?

    @Transaction
    open fun upsert(item: KvItem): KvItem {
        // Only timestamps that are zero get the current time, so an updatedAt the caller already
        // set is kept even when the row is updated.
        val now = System.currentTimeMillis()
        if (item.createdAt == 0L) item.createdAt = now
        if (item.updatedAt == 0L) item.updatedAt = now

        val existed = findByKey(item.key)
        // An existing row keeps its original creation time, which overwrites the value on the
        // passed item.
        if (existed != null) {
            item.createdAt = existed.createdAt
            update(item)
        } else {
            insert(item)
        }
        return item
    }

    @Transaction
    open fun upsertAll(list: List<KvItem>): List<KvItem> {
        // Each item is changed in place and the same list is returned; all the upserts share one
        // outer transaction.
        for (i in list) upsert(i)
        return list
    }

    @Query("SELECT COUNT(*) FROM kvlite")
    abstract fun count(): Int
}
