package unnamed

import androidx.sqlite.SQLiteConnection

// The statement blocks of UserPurchaseDao, run on the connection Room hands them.

/** Deletes every purchase row (fetch clears the table before the new rows are stored). */
fun InsertPurchaseTask(): (SQLiteConnection) -> Unit = { connection ->
    val stmt = connection.prepare("DELETE FROM UserPurchaseDb")
    try {
        stmt.step()
    } finally {
        stmt.close()
    }
}

/** The clear and the inserts of a sync, inside the transaction process opens. */
@Suppress("UNUSED_PARAMETER")
fun InsertPurchasesTask(dao: UserPurchaseDao, data: ArrayList<UserPurchaseDb>, unused: Any?): suspend () -> Unit =
    { dao.replaceAll(data) }

fun SelectPurchasesTask(): (SQLiteConnection) -> List<UserPurchaseDb> = UserPurchaseQuery()

/** Stores the rows; a row with the same key replaces the stored one. */
fun DeletePurchaseTask(dao: UserPurchaseDao, data: List<UserPurchaseDb>): (SQLiteConnection) -> Unit =
    { connection -> dao.insertAdapter.insert(connection, data) }
