/*
 * Defines a Room table row, also mapped to JSON by Gson, holding a generated id, a name and a
 * creation time.
 */
package app.work.db

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

@Entity
@SuppressLint("SimpleDateFormat")
class Record() {

    /**
     * Left at zero, Room assigns a new id on insert; in JSON the key is wid.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("wid")
    var recordId: Int = 0

    @ColumnInfo(name = "name")
    @SerializedName("name")
    var name: String = ""

    @ColumnInfo(name = "time")
    @SerializedName("time")
    var time: String = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 150)).format(Date())
}
