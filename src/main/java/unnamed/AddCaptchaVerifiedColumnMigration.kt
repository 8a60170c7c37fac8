package unnamed

class AddCaptchaVerifiedColumnMigration(
    startVersion: Int,
    endVersion: Int
) : DatabaseMigration(startVersion, endVersion) {
    /**
     * Existing rows get 1 from the default, which satisfies NOT NULL.
     */
    override fun migrate(database: SqlDatabase) {
        database.execSQL(
            "ALTER TABLE CurrentUserDb ADD COLUMN `isCaptchaVerified` INTEGER DEFAULT 1 NOT NULL"
        )
    }
}
