/*
 * Loads the UserNumberDb row with a given id and maps it to a NumberEntity, returning null when no
 * row matches. The query runs on the SQLiteConnection passed to invoke. The statement is prepared,
 * bound, stepped once and then closed in every case.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class UserNumberByIdQuery implements Function1<SQLiteConnection, NumberEntity> {
    public final long $numberId;
    public final UserNumberDao database;

    /**
     * Captures the id that invoke binds into the query.
     */
    public UserNumberByIdQuery(long numberId, UserNumberDao dao) {
        this.$numberId = numberId;
        this.database = dao;
    }

    @Override
    public final NumberEntity invoke(SQLiteConnection db) {
        NumberEntity entity;
        SQLiteStatement prepare = db.prepare("SELECT * FROM UserNumberDb WHERE id = ?");
        try {
            // Parameter indexes are 1-based, so index 1 binds the single placeholder.
            prepare.bindLong(1, this.$numberId);
            // All 22 column indexes are resolved before stepping, so a missing column throws even
            // when no row matches.
            int _columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
            int _columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "number");
            int _columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "numberProvider");
            int _columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "active");
            int _columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "status");
            int _columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "expirationDateMillis");
            int _columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "setupDateMillis");
            int _columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "pool");
            int _columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "country");
            int _columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "prefix");
            int _columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "voice");
            int _columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "sms");
            int _columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mms");
            int _columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "voiceMail");
            int _columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "voiceMailEnabled");
            int _columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "voiceMailGreetingId");
            int _columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "shouldVerify");
            int _columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "addressType");
            int _columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "tariffId");
            int _columnIndex20 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "tariffCode");
            int _columnIndex21 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "tariffGroup");
            int _columnIndex22 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isPrimary");
            // step returns false on an empty result. Only the first row is read.
            if (prepare.step()) {
                long id = prepare.getLong(_columnIndex);
                String number = prepare.getText(_columnIndex2);
                String numberProvider = prepare.getText(_columnIndex3);
                // Integer flag columns become booleans by comparing with 0, so a stored 1 gives
                // true and 0 gives false. Provider, status and addressType pass through
                // EnumConverters. voiceMailGreetingId stays null when its column is NULL. tariffId
                // and tariffGroup are narrowed from long to int.
                entity = new NumberEntity(
                        id, number,
                        EnumConverters.toNumberProvider(numberProvider),
                        (int) prepare.getLong(_columnIndex4) != 0, EnumConverters.toNumberStatus(((int) prepare.getLong(_columnIndex5))), prepare.getLong(_columnIndex6), prepare.getLong(_columnIndex7), (int) prepare.getLong(_columnIndex8) != 0, prepare.getText(_columnIndex9), prepare.getText(_columnIndex10),
                        (int) prepare.getLong(_columnIndex11) != 0, (int) prepare.getLong(_columnIndex12) != 0, (int) prepare.getLong(_columnIndex13) != 0, (int) prepare.getLong(_columnIndex14) != 0, (int) prepare.getLong(_columnIndex15) != 0, prepare.isNull(_columnIndex16) ? null : prepare.getLong(_columnIndex16), (int) prepare.getLong(_columnIndex17) != 0, EnumConverters.toAddressType(prepare.getText(_columnIndex18)), ((int) prepare.getLong(_columnIndex19)), prepare.getText(_columnIndex20), ((int) prepare.getLong(_columnIndex21)), (int) prepare.getLong(_columnIndex22) != 0);
            } else {
                // An unknown id yields null rather than an exception.
                entity = null;
            }
        } finally {
            // Closing in finally releases the statement even when a getter or converter throws.
            prepare.close();
        }
        return entity;
    }
}
