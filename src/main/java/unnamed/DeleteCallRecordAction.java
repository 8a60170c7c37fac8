/*
 * Given a SQLiteConnection, deletes the CallRecordDb row whose id equals the stored recordId and
 * returns Unit. If no row matches, the table is left unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteCallRecordAction implements Function1 {
    public final long recordId;

    public DeleteCallRecordAction(long id) {
        this.recordId = id;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection db = (SQLiteConnection) obj;
        SQLiteStatement stmt = db.prepare("DELETE FROM CallRecordDb WHERE id = ?");
        try {
            stmt.bindLong(1, this.recordId);
            stmt.step();
            return Unit.INSTANCE;
        } finally {
            stmt.close();
        }
    }
}
