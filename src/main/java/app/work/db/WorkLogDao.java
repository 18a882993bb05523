/*
 * Room DAO for the WorkLogEntity table: reads the newest rows by descending wid up to a limit, or
 * only the newest row, and inserts or deletes single records.
 */
package app.work.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WorkLogDao {
    @Query("SELECT  * FROM WorkLogEntity order by wid desc limit :limit")
    List<Record> getRecent(int limit);

    @Query("select * from WorkLogEntity order by wid DESC limit 1")
    Record getLatest();

    @Insert
    void insert(Record record);

    @Delete
    void delete(Record record);
}
