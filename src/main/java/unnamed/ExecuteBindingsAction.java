/*
 * Runs one SQL statement on a SqliteConnection, binding each list element as a long in order, and
 * returns Unit.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExecuteBindingsAction implements Function1 {
    public final List bindArgs;
    public final String sql;

    public ExecuteBindingsAction(String query, List parameters) {
        this.sql = query;
        this.bindArgs = parameters;
    }

    @Override
    public final Object invoke(Object it) {
        try {
            List parameters = this.bindArgs;
            SqliteConnection connection = (SqliteConnection) it;
            SqliteStatement statement = connection.compileStatement(this.sql);

            try {
                Iterator iterator = parameters.iterator();

                // Bind positions are 1-based. Each element must be a Number, and longValue
                // truncates fractions, so 2.9 binds 2.
                for (int index = 1; iterator.hasNext(); ++index) {
                    Object element = iterator.next();
                    statement.bindLong(index, ((Number) element).longValue());
                }

                // Stepped once; any rows produced are not read.
                statement.step();
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                statement.close();
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
