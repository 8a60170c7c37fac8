/*
 * Adds three columns to the events table when run as a schema migration step: one text column and
 * two blob columns. Rows already in the table hold null in each new column.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class EventsMigration implements SchemaManager.Migration {
    @Override
    public final void migrate(SQLiteDatabase database) {
        // SQLite rejects adding a column that already exists, so running this step twice on one
        // database fails.
        database.execSQL("ALTER TABLE events ADD COLUMN pseudonymous_id TEXT");
        database.execSQL("ALTER TABLE events ADD COLUMN experiment_ids_clear_blob BLOB");
        database.execSQL("ALTER TABLE events ADD COLUMN experiment_ids_encrypted_blob BLOB");
    }
}
