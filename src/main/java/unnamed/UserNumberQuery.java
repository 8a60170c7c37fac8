/*
 * Looks up a stored user number by its exact number string and maps the first matching row to a
 * NumberEntity, or returns null when no row matches. It runs on the connection passed as the
 * function argument. It binds the number, resolves each column index by name, steps once and
 * converts the columns: integer flags become booleans, provider, status and address type go
 * through EnumConverters, and a nullable greeting id becomes a boxed Long.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class UserNumberQuery implements Function1 {

    public final String number;

    public final UserNumberDao repository;

    public UserNumberQuery(String number, UserNumberDao repository) {
        this.number = number;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        String number = this.number;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Matching is exact text equality on number.
        SQLiteStatement statement = connection.prepare("SELECT * FROM UserNumberDb WHERE number = ?");
        NumberEntity result;
        try {
            statement.bindText(1, number);
            // Each index lookup throws if the column is missing, before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int numberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "number");
            int numberProviderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "numberProvider");
            int activeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "active");
            int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            int expirationDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expirationDateMillis");
            int setupDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "setupDateMillis");
            int poolIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pool");
            int countryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "country");
            int prefixIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prefix");
            int voiceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "voice");
            int smsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sms");
            int mmsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mms");
            int voiceMailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "voiceMail");
            int voiceMailEnabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "voiceMailEnabled");
            int voiceMailGreetingIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "voiceMailGreetingId");
            int shouldVerifyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shouldVerify");
            int addressTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addressType");
            int tariffIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tariffId");
            int tariffCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tariffCode");
            int tariffGroupIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tariffGroup");
            int isPrimaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isPrimary");
            // Only the first row is read even if several match. If there is none, step returns
            // false and result stays null.
            boolean hasRow = statement.step();
            // The greeting id stays null unless its column holds a non-NULL value.
            Long voiceMailGreetingId = null;
            result = null;
            if (hasRow) {
                long id = statement.getLong(idIndex);
                String numberValue = statement.getText(numberIndex);
                String providerValue = statement.getText(numberProviderIndex);
                // The provider is stored as text and the status as an integer, each mapped to its
                // enum by EnumConverters.
                ProviderType numberProvider = EnumConverters.toNumberProvider(providerValue);
                // Any nonzero integer reads as true, e.g. 1 gives true and 0 gives false.
                boolean active = (int) statement.getLong(activeIndex) != 0;
                CallStatus status = EnumConverters.toNumberStatus((int) statement.getLong(statusIndex));
                long expirationDateMillis = statement.getLong(expirationDateIndex);
                long setupDateMillis = statement.getLong(setupDateIndex);
                boolean pool = (int) statement.getLong(poolIndex) != 0;
                String country = statement.getText(countryIndex);
                String prefix = statement.getText(prefixIndex);
                boolean voice = (int) statement.getLong(voiceIndex) != 0;
                boolean sms = (int) statement.getLong(smsIndex) != 0;
                boolean mms = (int) statement.getLong(mmsIndex) != 0;
                boolean voiceMail = (int) statement.getLong(voiceMailIndex) != 0;
                boolean voiceMailEnabled = (int) statement.getLong(voiceMailEnabledIndex) != 0;
                if (!statement.isNull(voiceMailGreetingIdIndex)) {
                    voiceMailGreetingId = statement.getLong(voiceMailGreetingIdIndex);
                }
                boolean shouldVerify = (int) statement.getLong(shouldVerifyIndex) != 0;
                NumberRegion addressType = EnumConverters.toAddressType(statement.getText(addressTypeIndex));
                // The long-to-int casts keep only the low 32 bits, e.g. 4294967297 becomes 1.
                int tariffId = (int) statement.getLong(tariffIdIndex);
                String tariffCode = statement.getText(tariffCodeIndex);
                int tariffGroup = (int) statement.getLong(tariffGroupIndex);
                boolean isPrimary = (int) statement.getLong(isPrimaryIndex) != 0;
                // The arguments follow the column order, with the converted values in place of the
                // raw ones.
                result = new NumberEntity(id, numberValue, numberProvider, active, status, expirationDateMillis, setupDateMillis, pool, country, prefix, voice, sms, mms, voiceMail, voiceMailEnabled, voiceMailGreetingId, shouldVerify, addressType, tariffId, tariffCode, tariffGroup, isPrimary);
            }
        } finally {
            // Closing in finally frees the statement even if a lookup or conversion throws; the
            // exception then propagates instead of returning null.
            statement.close();
        }
        return result;
    }
}
