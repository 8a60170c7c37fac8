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
            if (prepare.step()) {
                long j = prepare.getLong(columnIndex);
                String text = prepare.isNull(columnIndex2) ? null : prepare.getText(columnIndex2);
                int i = (int) prepare.getLong(columnIndex3);
                int i2 = (int) prepare.getLong(columnIndex4);
                userDao.creditsConverter.getClass();
                CallStatus i3 = EnumConverters.toCallStatus(i2);
                String text2 = prepare.isNull(columnIndex5) ? null : prepare.getText(columnIndex5);
                int i4 = (int) prepare.getLong(columnIndex6);
                boolean z = ((int) prepare.getLong(columnIndex7)) != 0;
                boolean z2 = ((int) prepare.getLong(columnIndex8)) != 0;
                int i5 = (int) prepare.getLong(columnIndex9);
                boolean z3 = ((int) prepare.getLong(columnIndex10)) != 0;
                boolean z4 = ((int) prepare.getLong(columnIndex11)) != 0;
                int i6 = (int) prepare.getLong(columnIndex12);
                String text3 = prepare.isNull(columnIndex13) ? null : prepare.getText(columnIndex13);
                String text4 = prepare.getText(columnIndex14);
                userDao.stringListConverter.getClass();
                currentUserDb = new CurrentUserDb(j, text, i, i3, text2, i4, z, z2, i5, z3, z4, i6, text3, SemicolonListUtils.splitBySemicolon(text4), ((int) prepare.getLong(columnIndex15)) != 0, ((int) prepare.getLong(columnIndex16)) != 0, (int) prepare.getLong(columnIndex17), prepare.isNull(columnIndex18) ? null : Long.valueOf(prepare.getLong(columnIndex18)));
            }
            return currentUserDb;
        } finally {
            prepare.close();
        }
    }
}
