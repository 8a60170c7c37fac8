package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Has no WHERE clause, so every row in CurrentUserDb gets the flag.
 */
public final class SetCallRecordingEnabledQuery implements Function1 {

    public final boolean enabled;

    public SetCallRecordingEnabledQuery(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        // The flag is stored as 1 for true and 0 for false.
        int enabled = this.enabled ? 1 : 0;
        SqliteConnection connection = (SqliteConnection) obj;
        SqliteStatement statement = connection.prepare("UPDATE CurrentUserDb SET callRecordingsEnabled = ?");
        long value = enabled;
        try {
            statement.bindLong(1, value);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
