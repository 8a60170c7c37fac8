/*
 * A Room migration between the given versions that adds a non-null integer isSystem column to
 * AppContactDb, so existing rows read 0.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddIsSystemColumnMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE AppContactDb ADD COLUMN `isSystem` INTEGER NOT NULL DEFAULT 0")
    }
}
