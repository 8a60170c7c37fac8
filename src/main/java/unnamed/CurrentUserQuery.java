package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reads the stored current user. Returns null when CurrentUserDb is empty, and LIMIT 1 ignores any
 * extra rows.
 */
public final class CurrentUserQuery implements Function1 {
   public final UserDao repository;

   public CurrentUserQuery(UserDao userDao) {
      this.repository = userDao;
   }

   @Override
   public Object invoke(Object connection) {
      UserDao userDao = this.repository;
      SqliteConnection sqliteConnection = (SqliteConnection)connection;
      sqliteConnection.getClass();
      SqliteStatement sqliteStatement = sqliteConnection.compileStatement("SELECT * FROM CurrentUserDb LIMIT 1");
      CurrentUserDb currentUser = null;

      try {
         // Column indexes are looked up by name before stepping, so the column order in the table
         // does not matter.
         int idIndex = CursorColumns.getColumnIndex(sqliteStatement, "id");
         int emailIndex = CursorColumns.getColumnIndex(sqliteStatement, "email");
         int creditsIndex = CursorColumns.getColumnIndex(sqliteStatement, "credits");
         int statusIndex = CursorColumns.getColumnIndex(sqliteStatement, "status");
         int authProviderIndex = CursorColumns.getColumnIndex(sqliteStatement, "authProvider");
         int freeNumbersIndex = CursorColumns.getColumnIndex(sqliteStatement, "freeNumbers");
         int boughtPhoneNumbersIndex = CursorColumns.getColumnIndex(sqliteStatement, "boughtPhoneNumbers");
         int callRecordingsEnabledIndex = CursorColumns.getColumnIndex(sqliteStatement, "callRecordingsEnabled");
         int availableNumbersLeftIndex = CursorColumns.getColumnIndex(sqliteStatement, "availableNumbersLeft");
         int doNotDisturbIndex = CursorColumns.getColumnIndex(sqliteStatement, "isDoNotDisturbEnabled");
         int workingDaysIndex = CursorColumns.getColumnIndex(sqliteStatement, "isWorkingDays");
         int timeZoneSecondsIndex = CursorColumns.getColumnIndex(sqliteStatement, "timeZoneSeconds");
         int timeZoneIdentifierIndex = CursorColumns.getColumnIndex(sqliteStatement, "timeZoneIdentifier");
         int businessHoursIndex = CursorColumns.getColumnIndex(sqliteStatement, "businessHours");
         int captchaVerifiedIndex = CursorColumns.getColumnIndex(sqliteStatement, "isCaptchaVerified");
         int fraudIndex = CursorColumns.getColumnIndex(sqliteStatement, "isFraud");
         int fraudValueIndex = CursorColumns.getColumnIndex(sqliteStatement, "fraudValue");
         int userIdIndex = CursorColumns.getColumnIndex(sqliteStatement, "userId");
         // Steps only once. With no row, currentUser stays null.
         if (sqliteStatement.step()) {
            long id = sqliteStatement.getLong(idIndex);
            String email = sqliteStatement.isNull(emailIndex) ? null : sqliteStatement.getText(emailIndex);
            // Integers come back as 64-bit values and are narrowed by a cast. Values outside int
            // range wrap: 2147483648 becomes -2147483648.
            int credits = (int)sqliteStatement.getLong(creditsIndex);
            int statusValue = (int)sqliteStatement.getLong(statusIndex);
            // getClass() only null-checks the converter. The conversion itself goes through
            // EnumConverters.
            userDao.creditsConverter.getClass();
            CallStatus status = EnumConverters.toCallStatus(statusValue);
            String authProvider = sqliteStatement.isNull(authProviderIndex) ? null : sqliteStatement.getText(authProviderIndex);
            int freeNumbers = (int)sqliteStatement.getLong(freeNumbersIndex);
            // Booleans are stored as integers, and any non-zero value reads as true.
            boolean boughtPhoneNumbers = (int)sqliteStatement.getLong(boughtPhoneNumbersIndex) != 0;
            boolean callRecordingsEnabled = (int)sqliteStatement.getLong(callRecordingsEnabledIndex) != 0;
            int availableNumbersLeft = (int)sqliteStatement.getLong(availableNumbersLeftIndex);
            boolean doNotDisturbEnabled = (int)sqliteStatement.getLong(doNotDisturbIndex) != 0;
            boolean workingDays = (int)sqliteStatement.getLong(workingDaysIndex) != 0;
            int timeZoneSeconds = (int)sqliteStatement.getLong(timeZoneSecondsIndex);
            String timeZoneIdentifier = sqliteStatement.isNull(timeZoneIdentifierIndex) ? null : sqliteStatement.getText(timeZoneIdentifierIndex);
            // Read without the null check that email and timeZoneIdentifier get, so this column
            // must hold text.
            String businessHoursText = sqliteStatement.getText(businessHoursIndex);
            userDao.stringListConverter.getClass();
            // Stored as a single text value and turned into a list here.
            ArrayList businessHours = SemicolonListUtils.toList(businessHoursText);
            boolean captchaVerified = (int)sqliteStatement.getLong(captchaVerifiedIndex) != 0;
            boolean fraud = (int)sqliteStatement.getLong(fraudIndex) != 0;
            int fraudValue = (int)sqliteStatement.getLong(fraudValueIndex);
            // A NULL column leaves userId null instead of turning it into a number.
            Long userId = null;
            if (!sqliteStatement.isNull(userIdIndex)) {
               userId = sqliteStatement.getLong(userIdIndex);
            }

            currentUser = new CurrentUserDb(
               id,
               email,
               credits,
               status,
               authProvider,
               freeNumbers,
               boughtPhoneNumbers,
               callRecordingsEnabled,
               availableNumbersLeft,
               doNotDisturbEnabled,
               workingDays,
               timeZoneSeconds,
               timeZoneIdentifier,
               businessHours,
               captchaVerified,
               fraud,
               fraudValue,
               userId
            );
         }
      } finally {
         // Closed in finally so the statement is released even when a read or conversion throws.
         sqliteStatement.close();
      }

      return currentUser;
   }
}
