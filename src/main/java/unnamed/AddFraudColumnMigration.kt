/*
 * Room migration that adds the non-null integer column isFraud to CurrentUserDb.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddFraudColumnMigration(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // DEFAULT 0 fills the rows that already exist, which NOT NULL needs.
        db.execSQL("ALTER TABLE CurrentUserDb ADD COLUMN `isFraud` INTEGER DEFAULT 0 NOT NULL")
    }
}
