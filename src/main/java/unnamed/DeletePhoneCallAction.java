/*
 * Function to run on an SQLite connection that deletes the PhoneCallDb row whose id equals the
 * stored call id, and returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeletePhoneCallAction implements Function1 {

    public final long callId;

    public DeletePhoneCallAction(long callId) {
        this.callId = callId;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            long callId = this.callId;

            SQLiteConnection sqliteConnection = (SQLiteConnection) connection;
            sqliteConnection.getClass();
            // The id is bound to the placeholder rather than joined into the SQL text.
            SQLiteStatement statement = sqliteConnection.prepare("DELETE FROM PhoneCallDb WHERE id = ?");

            try {
                statement.bindLong(1, callId);
                // One step runs the DELETE; if no row has that id, nothing changes and no error is
                // raised.
                statement.step();
            } finally {
                // Closing in finally frees the statement even when binding or stepping throws.
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, checked ones included, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
