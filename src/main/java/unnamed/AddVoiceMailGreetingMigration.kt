package unnamed

import androidx.room.migration.Migration

class AddVoiceMailGreetingMigration(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SqlDatabase) {
        // The column is nullable with no default, so existing rows get NULL.
        database.execSQL("ALTER TABLE `UserNumberDb` ADD COLUMN `voiceMailGreetingId` INTEGER")
    }
}
