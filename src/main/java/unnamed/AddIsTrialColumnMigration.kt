package unnamed

internal class AddIsTrialColumnMigration(
    startVersion: Int,
    endVersion: Int
) : DatabaseMigration(startVersion, endVersion) {

    override fun migrate(db: SqlDatabase) {
        // Nullable and without a default, so existing rows get NULL for isTrial.
        db.execSQL("ALTER TABLE UserPurchaseDb ADD COLUMN `isTrial` INTEGER")
    }
}
