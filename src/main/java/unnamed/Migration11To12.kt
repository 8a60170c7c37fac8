/*
 * Room migration from schema 11 to 12 that adds a non-null integer column out_of_quota_policy to
 * workspec, with a ready-made instance in the companion.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration11To12(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

	override fun migrate(db: SupportSQLiteDatabase) {
			// SQLite requires a default for a NOT NULL column added to a table that may already
			// hold rows; existing rows get 0.
			db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
	}

	companion object {
		@JvmField
		val MIGRATION_11_12 = Migration11To12(11, 12)
	}
}
