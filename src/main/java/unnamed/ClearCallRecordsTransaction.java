/*
 * Deletes every row of CallRecordDb on the SQLiteConnection passed to invoke and returns Unit,
 * closing the statement in finally whether step succeeds or throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearCallRecordsTransaction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection it = (SQLiteConnection) obj;
            SQLiteStatement _stmt = it.prepare("DELETE FROM CallRecordDb");
            try {
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable leave invoke unchanged, with no wrapping; the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
