package unnamed;

import kotlin.jvm.functions.Function1;

public final class UserNumberByIdQuery implements Function1<oi6, NumberEntity> {
    public final long $numberId;
    public final NumberDao database;

    public UserNumberByIdQuery(long numberId, NumberDao dao) {
        this.$numberId = numberId;
        this.database = dao;
    }

    @Override
    public final NumberEntity invoke(oi6 db) {
        NumberEntity entity;
        // Returns the row with the given id, or null when none matches; only the first row is
        // read.
        bj6 prepare = db.M("SELECT * FROM UserNumberDb WHERE id = ?");
        try {
            // Placeholder indices start at 1.
            prepare.c(1, this.$numberId);
            // Columns are looked up by name, so the order of columns in the table does not matter.
            int _columnIndex = cj6.d(prepare, "id");
            int _columnIndex2 = cj6.d(prepare, "number");
            int _columnIndex3 = cj6.d(prepare, "numberProvider");
            int _columnIndex4 = cj6.d(prepare, "active");
            int _columnIndex5 = cj6.d(prepare, "status");
            int _columnIndex6 = cj6.d(prepare, "expirationDateMillis");
            int _columnIndex7 = cj6.d(prepare, "setupDateMillis");
            int _columnIndex8 = cj6.d(prepare, "pool");
            int _columnIndex9 = cj6.d(prepare, "country");
            int _columnIndex10 = cj6.d(prepare, "prefix");
            int _columnIndex11 = cj6.d(prepare, "voice");
            int _columnIndex12 = cj6.d(prepare, "sms");
            int _columnIndex13 = cj6.d(prepare, "mms");
            int _columnIndex14 = cj6.d(prepare, "voiceMail");
            int _columnIndex15 = cj6.d(prepare, "voiceMailEnabled");
            int _columnIndex16 = cj6.d(prepare, "voiceMailGreetingId");
            int _columnIndex17 = cj6.d(prepare, "shouldVerify");
            int _columnIndex18 = cj6.d(prepare, "addressType");
            int _columnIndex19 = cj6.d(prepare, "tariffId");
            int _columnIndex20 = cj6.d(prepare, "tariffCode");
            int _columnIndex21 = cj6.d(prepare, "tariffGroup");
            int _columnIndex22 = cj6.d(prepare, "isPrimary");
            if (prepare.L()) {
                long id = prepare.getLong(_columnIndex);
                String number = prepare.u0(_columnIndex2);
                String numberProvider = prepare.u0(_columnIndex3);
                // Integer columns read as booleans are true for any non-zero value.
                // voiceMailGreetingId is the only column checked for null here, and a null there
                // gives a null Long.
                entity = new NumberEntity(
                        id, number,
                        EnumConverters.toNumberProvider(numberProvider),
                        (int) prepare.getLong(_columnIndex4) != 0, EnumConverters.toNumberStatus(((int) prepare.getLong(_columnIndex5))), prepare.getLong(_columnIndex6), prepare.getLong(_columnIndex7), (int) prepare.getLong(_columnIndex8) != 0, prepare.u0(_columnIndex9), prepare.u0(_columnIndex10),
                        (int) prepare.getLong(_columnIndex11) != 0, (int) prepare.getLong(_columnIndex12) != 0, (int) prepare.getLong(_columnIndex13) != 0, (int) prepare.getLong(_columnIndex14) != 0, (int) prepare.getLong(_columnIndex15) != 0, prepare.isNull(_columnIndex16) ? null : prepare.getLong(_columnIndex16), (int) prepare.getLong(_columnIndex17) != 0, EnumConverters.toAddressType(prepare.u0(_columnIndex18)), ((int) prepare.getLong(_columnIndex19)), prepare.u0(_columnIndex20), ((int) prepare.getLong(_columnIndex21)), (int) prepare.getLong(_columnIndex22) != 0);
            } else {
                entity = null;
            }
        } finally {
            // Runs even when binding or reading throws, so the statement is always closed.
            prepare.close();
        }
        return entity;
    }
}
