/*
 * Gives suspend access to one Room database, built lazily on first use, with every call run on
 * Dispatchers.IO through workDao.
 */
package app.work.db

import androidx.room.Room
import app.base.AppHolder
import app.common.text.TextDecoder
import com.solvevo.db.WorkLogDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WorkRepository {
    private val databaseHolder = lazy {
        val context = AppHolder.instance.getApplication()
        // A schema version change wipes stored rows instead of failing, and other open instances
        // are told of changes.
        Room.databaseBuilder(
            context,
            WorkLogDatabase::class.java,
            TextDecoder.decode(byteArrayOf(), 102)
        )
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
    }

    private val database: WorkLogDatabase
        get() = databaseHolder.value

    /**
     * Passes page times pageSize as one count, so page 2 with size 20 asks getRecent for 40.
     */
    suspend fun queryRecords(page: Int, pageSize: Int): List<Record> = withContext(Dispatchers.IO) {
        database.workDao().getRecent(page * pageSize)
    }

    suspend fun queryLatestRecord(): Record = withContext(Dispatchers.IO) {
        database.workDao().getLatest()
    }

    suspend fun deleteRecord(record: Record): Unit = withContext(Dispatchers.IO) {
        database.workDao().delete(record)
    }
}
