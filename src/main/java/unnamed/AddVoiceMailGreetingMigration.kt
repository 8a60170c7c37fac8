/*
 * Room migration that adds a nullable integer voiceMailGreetingId column to UserNumberDb, for
 * whatever versions it is constructed with.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddVoiceMailGreetingMigration(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `UserNumberDb` ADD COLUMN `voiceMailGreetingId` INTEGER")
    }
}
