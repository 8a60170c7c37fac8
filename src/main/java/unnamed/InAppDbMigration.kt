/*
 * Room migration that creates the InAppDb table between the given versions; IF NOT EXISTS makes it
 * harmless when the table already exists.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

public class InAppDbMigration(
    firstVersion: Int,
    lastVersion: Int,
) : Migration(firstVersion, lastVersion) {
    public override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `InAppDb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `type` INTEGER NOT NULL, `trialDays` INTEGER NOT NULL, `product` TEXT, `tariffGroup` INTEGER NOT NULL)",
        )
    }
}
