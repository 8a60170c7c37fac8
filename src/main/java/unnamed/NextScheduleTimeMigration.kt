/*
 * Adds two non-null columns to WorkSpec, so existing rows take the defaults: Long.MAX_VALUE for
 * the override column and 0 for its generation.
 */
package unnamed

import androidx.room.migration.Migration

/** Adds the next schedule time override columns to `WorkSpec`. */
class NextScheduleTimeMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(db: SqlConnection) {
        SqlExec.execute(db, "ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override` INTEGER NOT NULL DEFAULT 9223372036854775807")
        SqlExec.execute(db, "ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override_generation` INTEGER NOT NULL DEFAULT 0")
    }
}
