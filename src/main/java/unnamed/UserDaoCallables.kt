/*
 * Three factories return blocks that each take an SQLite connection: one empties CurrentUserDb,
 * one passes a profile to the DAO's update adapter, and one reads the first row into a
 * CurrentUserDb or null. The kind argument of the delete and the read is ignored. The delete and
 * the read prepare their statement inside the block and close it in a finally, so it is released
 * even when a step or a column lookup throws.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

// The statement blocks of UserDao (the signed-in user's profile row), run on the connection Room
// hands them.

/** Deletes the stored profile. */
@Suppress("UNUSED_PARAMETER")
fun FetchItemsCallable(kind: Int): (SQLiteConnection) -> Unit = { connection ->
    val stmt = connection.prepare("DELETE FROM CurrentUserDb")
    try {
        // A DELETE finishes in a single step, and its Boolean result is not needed.
        stmt.step()
    } finally {
        stmt.close()
    }
}

/** Writes the profile over the stored row with the same id. */
fun ApplyFilterCallable(dao: UserDao, item: CurrentUserDb): (SQLiteConnection) -> Unit =
    { connection -> dao.updateAdapter.handle(connection, item) }

/** The stored profile, or null when there is none (the first row only). */
@Suppress("UNUSED_PARAMETER")
fun GetEventsCallable(kind: Int): (SQLiteConnection) -> CurrentUserDb? = { connection ->
    val stmt = connection.prepare("SELECT * FROM CurrentUserDb LIMIT 1")
    try {
        // When the table is empty, step returns false and the else branch yields null.
        if (stmt.step()) {
            fun column(name: String) = getColumnIndexOrThrow(stmt, name)
            // Nullable text columns are checked with isNull before they are read, so a NULL email
            // or provider becomes null instead of a value.
            fun text(name: String) = column(name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
            // Integers are read as Long and narrowed with toInt, so a stored value outside Int
            // range keeps only its low 32 bits.
            fun int(name: String) = stmt.getLong(column(name)).toInt()
            // Flags are stored as integers: any nonzero value reads as true and 0 as false.
            fun flag(name: String) = stmt.getLong(column(name)) != 0L
            CurrentUserDb(
                id = stmt.getLong(column("id")),
                email = text("email"),
                credits = int("credits"),
                status = EnumConverters.toCallStatus(int("status")),
                authProvider = text("authProvider"),
                freeNumbers = int("freeNumbers"),
                boughtPhoneNumbers = flag("boughtPhoneNumbers"),
                callRecordingsEnabled = flag("callRecordingsEnabled"),
                availableNumbersLeft = int("availableNumbersLeft"),
                isDoNotDisturbEnabled = flag("isDoNotDisturbEnabled"),
                isWorkingDays = flag("isWorkingDays"),
                timeZoneSeconds = int("timeZoneSeconds"),
                timeZoneIdentifier = text("timeZoneIdentifier"),
                businessHours = SemicolonListUtils.splitBySemicolon(stmt.getText(column("businessHours"))),
                isCaptchaVerified = flag("isCaptchaVerified"),
                isFraud = flag("isFraud"),
                fraudValue = int("fraudValue"),
                userId = column("userId").let { if (stmt.isNull(it)) null else stmt.getLong(it) },
            )
        } else {
            null
        }
    } finally {
        // The finally also closes the statement when getColumnIndexOrThrow throws for a missing
        // column.
        stmt.close()
    }
}
