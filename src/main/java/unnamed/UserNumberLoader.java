package unnamed;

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
            SqliteConnection connection = (SqliteConnection) o;
            connection.getClass();
            // Unlike the status-filtered query, this reads every row, with the latest expiration
            // first.
            SqliteStatement statement = connection.compileStatement("SELECT * FROM UserNumberDb ORDER BY expirationDateMillis DESC");
            ArrayList arrayList;
            try {
                // Columns are resolved by name once, before stepping, so the column order of
                // SELECT * does not matter.
                int idColumn = CursorColumns.columnIndexOrThrow(statement, "id");
                int numberColumn = CursorColumns.columnIndexOrThrow(statement, "number");
                int numberProviderColumn = CursorColumns.columnIndexOrThrow(statement, "numberProvider");
                int activeColumn = CursorColumns.columnIndexOrThrow(statement, "active");
                int statusColumn = CursorColumns.columnIndexOrThrow(statement, "status");
                int expirationDateMillisColumn = CursorColumns.columnIndexOrThrow(statement, "expirationDateMillis");
                int setupDateMillisColumn = CursorColumns.columnIndexOrThrow(statement, "setupDateMillis");
                int poolColumn = CursorColumns.columnIndexOrThrow(statement, "pool");
                int countryColumn = CursorColumns.columnIndexOrThrow(statement, "country");
                int prefixColumn = CursorColumns.columnIndexOrThrow(statement, "prefix");
                int voiceColumn = CursorColumns.columnIndexOrThrow(statement, "voice");
                int smsColumn = CursorColumns.columnIndexOrThrow(statement, "sms");
                int mmsColumn = CursorColumns.columnIndexOrThrow(statement, "mms");
                int voiceMailColumn = CursorColumns.columnIndexOrThrow(statement, "voiceMail");
                int voiceMailEnabledColumn = CursorColumns.columnIndexOrThrow(statement, "voiceMailEnabled");
                int voiceMailGreetingIdColumn = CursorColumns.columnIndexOrThrow(statement, "voiceMailGreetingId");
                int shouldVerifyColumn = CursorColumns.columnIndexOrThrow(statement, "shouldVerify");
                int addressTypeColumn = CursorColumns.columnIndexOrThrow(statement, "addressType");
                int tariffIdColumn = CursorColumns.columnIndexOrThrow(statement, "tariffId");
                int tariffCodeColumn = CursorColumns.columnIndexOrThrow(statement, "tariffCode");
                int tariffGroupColumn = CursorColumns.columnIndexOrThrow(statement, "tariffGroup");
                int isPrimaryColumn = CursorColumns.columnIndexOrThrow(statement, "isPrimary");
                ArrayList arrayList2 = new ArrayList();
                // An empty table gives an empty list, never null.
                while (statement.step()) {
                    userNumberDao.converters.getClass();
                    // Integer flags become booleans by a nonzero test; a NULL voiceMailGreetingId
                    // stays null; int fields keep only the low 32 bits, so 4294967297 becomes 1.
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
                // Closed in finally, so the statement is released even when a row fails to map.
                statement.close();
            }
            return arrayList;
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves this method as it was thrown, without
            // wrapping.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from closing the statement) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
