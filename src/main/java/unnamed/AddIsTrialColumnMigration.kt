/*
 * Room migration that adds a nullable integer isTrial column to UserPurchaseDb; rows that already
 * exist get NULL there.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class AddIsTrialColumnMigration(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE UserPurchaseDb ADD COLUMN `isTrial` INTEGER")
    }
}
