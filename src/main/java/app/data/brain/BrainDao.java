/*
 * Room data access contract for CommonBrain rows: insert one row and get its id, or read every
 * row.
 */
package app.data.brain;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BrainDao {

    @Insert
    long insert(CommonBrain common);

    @Query("SELECT * FROM table_common_brains01")
    List<CommonBrain> getAll();
}
