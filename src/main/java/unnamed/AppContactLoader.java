/*
 * Reads every row of the AppContactDb table over the Room SQLite connection passed to invoke and
 * returns one AppContactDb per row in an ArrayList. The statement is prepared once and each column
 * index is looked up by name. Each step of the statement then builds one object from the current
 * row. The statement is closed in a finally block, and any throwable is passed on unchanged
 * through rethrow.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class AppContactLoader implements Function1 {

    public final ContactDao contactDao;

    @Override
    public final Object invoke(Object o) {
        try {
            ContactDao contactDao = this.contactDao;
            androidx.sqlite.SQLiteConnection sQLite = (androidx.sqlite.SQLiteConnection)o;
            // getClass() serves as a null check: a null connection fails here with
            // NullPointerException before any SQL is prepared.
            sQLite.getClass();
            androidx.sqlite.SQLiteStatement prepare = sQLite.prepare("SELECT * FROM AppContactDb");
            try {
                // Indexes are resolved by column name once, before the loop, so the column order
                // that SELECT * returns does not matter and every row is read by position.
                int columnIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "id");
                int columnIndex2 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "firstName");
                int columnIndex3 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "lastName");
                int columnIndex4 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "phoneNumbers");
                int columnIndex5 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "photoPath");
                int columnIndex6 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "isRemoteContact");
                int columnIndex7 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "canReceiveMessages");
                int columnIndex8 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "isSystem");
                ArrayList arrayList = new ArrayList();
                // step() advances to the next row and returns false after the last one, so an
                // empty table gives an empty list.
                while (prepare.step()) {
                    contactDao.converters.getClass();
                    // The three text columns that may be null are tested with isNull first.
                    // phoneNumbers is read without that test and passed to
                    // SemicolonListUtils.splitBySemicolon. The three flag columns are read as
                    // integers, and any nonzero value becomes true: 0 gives false, while 1 or 2
                    // give true.
                    arrayList.add(new AppContactDb(prepare.getLong(columnIndex), prepare.isNull(columnIndex2) ? null : prepare.getText(columnIndex2), prepare.isNull(columnIndex3) ? null : prepare.getText(columnIndex3), SemicolonListUtils.splitBySemicolon(prepare.getText(columnIndex4)), prepare.isNull(columnIndex5) ? null : prepare.getText(columnIndex5), (int)prepare.getLong(columnIndex6) != 0, (int)prepare.getLong(columnIndex7) != 0, (int)prepare.getLong(columnIndex8) != 0));
                }
                return arrayList;
            } finally {
                // Closing in finally releases the statement even when reading a row throws partway
                // through the loop.
                prepare.close();
            }
        } catch (Throwable th) {
            // invoke declares no checked exceptions, so routing through rethrow lets any Throwable
            // leave as its own type, without being wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw rethrow(th)".
        throw (T) thrown;
    }

    public AppContactLoader(ContactDao contactDao) {
        this.contactDao = contactDao;
    }
}
