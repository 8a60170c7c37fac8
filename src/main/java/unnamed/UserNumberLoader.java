/*
 * Reads every row of UserNumberDb, newest expiration first, and maps each row to a NumberEntity
 * for the DAO given at construction. Unlike the query in UserNumberListLoader, no status filter is
 * bound. The statement is closed in a finally block, and any throwable escapes invoke unwrapped
 * through rethrow.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class UserNumberLoader implements Function1 {
    public final UserNumberDao owner;

    public UserNumberLoader(UserNumberDao owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            UserNumberDao userNumberDao = this.owner;
            SQLiteConnection connection = (SQLiteConnection) o;
            // A null connection fails here, before any statement is prepared.
            connection.getClass();
            // With no WHERE clause, rows of every status come back. Rows with equal
            // expirationDateMillis come in an order the query does not fix.
            SQLiteStatement statement = connection.prepare("SELECT * FROM UserNumberDb ORDER BY expirationDateMillis DESC");
            ArrayList arrayList;
            try {
                // Each column index is looked up by name once, before stepping. If any of the 22
                // columns is missing, getColumnIndexOrThrow throws, and the finally block still
                // closes the statement.
                int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int numberColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "number");
                int numberProviderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "numberProvider");
                int activeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "active");
                int statusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                int expirationDateMillisColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expirationDateMillis");
                int setupDateMillisColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "setupDateMillis");
                int poolColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pool");
                int countryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "country");
                int prefixColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prefix");
                int voiceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "voice");
                int smsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sms");
                int mmsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mms");
                int voiceMailColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "voiceMail");
                int voiceMailEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "voiceMailEnabled");
                int voiceMailGreetingIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "voiceMailGreetingId");
                int shouldVerifyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shouldVerify");
                int addressTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addressType");
                int tariffIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tariffId");
                int tariffCodeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tariffCode");
                int tariffGroupColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tariffGroup");
                int isPrimaryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isPrimary");
                // An empty table yields an empty list, not null.
                ArrayList arrayList2 = new ArrayList();
                // step moves to the next row and returns false after the last one, so each pass
                // maps exactly one row.
                while (statement.step()) {
                    // This only null-checks the DAO's converters; the enum conversions go through
                    // static EnumConverters methods.
                    userNumberDao.converters.getClass();
                    // Flag columns become booleans by casting the long to int and comparing with
                    // zero, so only the low 32 bits count. For example, sms 1 gives true, while
                    // 4294967296 casts to 0 and gives false. voiceMailGreetingId is the only
                    // column checked for SQL NULL, and it maps to a null Long. tariffId and
                    // tariffGroup are narrowed to int in the same way.
                    arrayList2.add(new NumberEntity(
                            statement.getLong(idColumn),
                            statement.getText(numberColumn),
                            EnumConverters.toNumberProvider(statement.getText(numberProviderColumn)),
                            ((int) statement.getLong(activeColumn)) != 0,
                            EnumConverters.toNumberStatus((int) statement.getLong(statusColumn)),
                            statement.getLong(expirationDateMillisColumn),
                            statement.getLong(setupDateMillisColumn),
                            ((int) statement.getLong(poolColumn)) != 0,
                            statement.getText(countryColumn),
                            statement.getText(prefixColumn),
                            ((int) statement.getLong(voiceColumn)) != 0,
                            ((int) statement.getLong(smsColumn)) != 0,
                            ((int) statement.getLong(mmsColumn)) != 0,
                            ((int) statement.getLong(voiceMailColumn)) != 0,
                            ((int) statement.getLong(voiceMailEnabledColumn)) != 0,
                            statement.isNull(voiceMailGreetingIdColumn) ? null : Long.valueOf(statement.getLong(voiceMailGreetingIdColumn)),
                            ((int) statement.getLong(shouldVerifyColumn)) != 0,
                            EnumConverters.toAddressType(statement.getText(addressTypeColumn)),
                            (int) statement.getLong(tariffIdColumn),
                            statement.getText(tariffCodeColumn),
                            (int) statement.getLong(tariffGroupColumn),
                            ((int) statement.getLong(isPrimaryColumn)) != 0));
                }
                arrayList = arrayList2;
            } finally {
                // Closing in finally releases the prepared statement even when a column lookup or
                // a converter throws.
                statement.close();
            }
            return arrayList;
        } catch (Throwable throwable) {
            // Any throwable passes through unchanged, so callers see the original exception type
            // rather than a wrapper.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from closing the statement) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
