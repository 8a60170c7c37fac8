/*
 * Sets callRecordingsEnabled to 1 or 0 on every CurrentUserDb row, since the UPDATE has no WHERE
 * clause. It runs on the connection given as the argument and returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetCallRecordingEnabledQuery implements Function1 {

    public final boolean enabled;

    public SetCallRecordingEnabledQuery(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        int enabled = this.enabled ? 1 : 0;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("UPDATE CurrentUserDb SET callRecordingsEnabled = ?");
        long value = enabled;
        // Closing in finally releases the statement even if binding or stepping throws; the
        // exception still propagates.
        try {
            statement.bindLong(1, value);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
