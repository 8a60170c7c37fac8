package unnamed;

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

            SqliteConnection sqliteConnection = (SqliteConnection) connection;
            sqliteConnection.getClass();
            // The id is bound as a parameter, not pasted into the SQL; an id with no row deletes
            // nothing.
            SQLiteStatement statement = sqliteConnection.compileStatement("DELETE FROM PhoneCallDb WHERE id = ?");

            try {
                statement.bindLong(1, callId);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
