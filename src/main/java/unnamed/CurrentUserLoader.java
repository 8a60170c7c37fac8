/*
 * Reads the single stored current-user row and maps it into a CurrentUserDb, or gives null when
 * the table is empty. It runs as a function over an open SQLite connection. The query is prepared,
 * column positions are looked up by name once, one step reads the row, and the statement is closed
 * on every exit. The UserDao's converters are only checked for null; the enum and list conversions
 * go through static helpers.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CurrentUserLoader implements Function1 {
    public final UserDao dataSource;

    public CurrentUserLoader(UserDao userDao) {
        this.dataSource = userDao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        UserDao userDao = this.dataSource;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
        // LIMIT 1 with the single step below means at most one row is read. SELECT * is why column
        // positions must be found by name rather than assumed.
        androidx.sqlite.SQLiteStatement prepare = connection.prepare("SELECT * FROM CurrentUserDb LIMIT 1");
        try {
            int columnIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "id");
            int columnIndex2 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "email");
            int columnIndex3 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "credits");
            int columnIndex4 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "status");
            int columnIndex5 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "authProvider");
            int columnIndex6 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "freeNumbers");
            int columnIndex7 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "boughtPhoneNumbers");
            int columnIndex8 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "callRecordingsEnabled");
            int columnIndex9 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "availableNumbersLeft");
            int columnIndex10 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "isDoNotDisturbEnabled");
            int columnIndex11 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "isWorkingDays");
            int columnIndex12 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "timeZoneSeconds");
            int columnIndex13 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "timeZoneIdentifier");
            int columnIndex14 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "businessHours");
            int columnIndex15 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "isCaptchaVerified");
            int columnIndex16 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "isFraud");
            int columnIndex17 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "fraudValue");
            int columnIndex18 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(prepare, "userId");
            CurrentUserDb currentUserDb = null;
            // When there is no row, step returns false and the result stays null.
            if (prepare.step()) {
                long id = prepare.getLong(columnIndex);
                // Nullable text columns are tested with isNull first. Numeric columns are read as
                // long and narrowed to int.
                String email = prepare.isNull(columnIndex2) ? null : prepare.getText(columnIndex2);
                int credits = (int) prepare.getLong(columnIndex3);
                int statusCode = (int) prepare.getLong(columnIndex4);
                // getClass only makes a null converter fail here with a NullPointerException; the
                // status code itself goes to EnumConverters.toCallStatus.
                userDao.creditsConverter.getClass();
                CallStatus status = EnumConverters.toCallStatus(statusCode);
                String authProvider = prepare.isNull(columnIndex5) ? null : prepare.getText(columnIndex5);
                int freeNumbers = (int) prepare.getLong(columnIndex6);
                // SQLite keeps booleans as integers, so any nonzero value is true: 1 gives true
                // and 0 gives false.
                boolean boughtPhoneNumbers = ((int) prepare.getLong(columnIndex7)) != 0;
                boolean callRecordingsEnabled = ((int) prepare.getLong(columnIndex8)) != 0;
                int availableNumbersLeft = (int) prepare.getLong(columnIndex9);
                boolean isDoNotDisturbEnabled = ((int) prepare.getLong(columnIndex10)) != 0;
                boolean isWorkingDays = ((int) prepare.getLong(columnIndex11)) != 0;
                int timeZoneSeconds = (int) prepare.getLong(columnIndex12);
                String timeZoneIdentifier = prepare.isNull(columnIndex13) ? null : prepare.getText(columnIndex13);
                // Business hours come back as one text value and become the list field through
                // SemicolonListUtils.splitBySemicolon in the constructor call.
                String businessHours = prepare.getText(columnIndex14);
                userDao.stringListConverter.getClass();
                // userId is the only numeric column tested for null; it is boxed into a Long or
                // left null.
                currentUserDb = new CurrentUserDb(id, email, credits, status, authProvider, freeNumbers, boughtPhoneNumbers, callRecordingsEnabled, availableNumbersLeft, isDoNotDisturbEnabled, isWorkingDays, timeZoneSeconds, timeZoneIdentifier, SemicolonListUtils.splitBySemicolon(businessHours), ((int) prepare.getLong(columnIndex15)) != 0, ((int) prepare.getLong(columnIndex16)) != 0, (int) prepare.getLong(columnIndex17), prepare.isNull(columnIndex18) ? null : Long.valueOf(prepare.getLong(columnIndex18)));
            }
            return currentUserDb;
        } finally {
            // Runs on the normal return and also when a read, conversion or constructor throws, so
            // the prepared statement is released either way.
            prepare.close();
        }
    }
}
