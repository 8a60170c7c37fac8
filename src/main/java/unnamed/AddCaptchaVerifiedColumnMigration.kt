/*
 * Room migration, for the versions passed in, that adds a NOT NULL integer isCaptchaVerified
 * column to CurrentUserDb, with every existing row set to 1.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddCaptchaVerifiedColumnMigration(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE CurrentUserDb ADD COLUMN `isCaptchaVerified` INTEGER DEFAULT 1 NOT NULL"
        )
    }
}
