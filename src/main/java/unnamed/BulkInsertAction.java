/*
 * Runs one SQL statement on a SQLite connection, binding each number in the list as a long in list
 * order before executing it once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulkInsertAction implements Function1 {
    public final String sql;
    public final ArrayList values;

    public BulkInsertAction(String sql, ArrayList values) {
        this.sql = sql;
        this.values = values;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            androidx.sqlite.SQLiteConnection it = (androidx.sqlite.SQLiteConnection) obj;
            it.getClass();
            androidx.sqlite.SQLiteStatement statementCompileStatement = it.prepare(this.sql);
            try {
                Iterator it2 = this.values.iterator();
                // SQLite parameter indexes start at 1, so the values [7, 9] bind to the first and
                // second placeholders.
                int i = 1;
                while (it2.hasNext()) {
                    statementCompileStatement.bindLong(i, ((Number) it2.next()).longValue());
                    i++;
                }
                // The statement is stepped a single time, however many values were bound.
                statementCompileStatement.step();
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                statementCompileStatement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
