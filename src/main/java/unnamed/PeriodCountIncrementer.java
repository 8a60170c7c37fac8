/*
 * Database action for one work spec: given an open connection, it adds one to that row's
 * period_count, keyed by the id captured at construction; an id with no matching row changes
 * nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PeriodCountIncrementer implements Function1 {
    public final String workSpecId;

    public PeriodCountIncrementer(String str) {
        this.workSpecId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String str = this.workSpecId;
            SqliteConnection _connection = (SqliteConnection) obj;
            // The statement is closed in finally so it is released even when binding or stepping
            // fails.
            SqliteStatement _stmt = _connection.compileStatement("UPDATE workspec SET period_count=period_count+1 WHERE id=?");
            try {
                // Index 1 is the single ? placeholder, bound to the id.
                _stmt.bindText(1, str);
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any failure, checked or not, propagates as the original throwable rather than
            // wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as-is; the
        // RuntimeException return type lets callers write throw, and no value is ever returned.
        throw (T) thrown;
    }
}
