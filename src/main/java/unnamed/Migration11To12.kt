package unnamed

class Migration11To12(startVersion: Int, endVersion: Int) : DatabaseMigration(startVersion, endVersion) {

	override fun migrate(db: SqlDatabase) {
			// NOT NULL needs a DEFAULT here, so existing rows get 0.
			db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
	}

	companion object {
		@JvmField
		val MIGRATION_11_12 = Migration11To12(11, 12)
	}
}
