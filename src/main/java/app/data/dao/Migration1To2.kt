/*
 * Upgrades the Room schema from version 1 to 2 by executing one decoded SQL statement.
 */
package app.data.dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.text.TextDecoder

class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(TextDecoder.decode(ByteArray(0), 229))
    }
}
