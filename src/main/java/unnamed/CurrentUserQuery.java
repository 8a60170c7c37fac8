/*
 * Reads the current-user row from the CurrentUserDb table over a given SQLite connection and maps
 * it to a CurrentUserDb object, or to null when the table has no rows. The class is used as a
 * one-argument function: the caller passes the connection to invoke. The stored UserDao only
 * provides converter fields, which are touched as null checks, while static helpers do the
 * conversions. The statement is prepared and closed within one call, so no state is kept between
 * calls.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CurrentUserQuery implements Function1 {
   public final UserDao repository;

   public CurrentUserQuery(UserDao userDao) {
      this.repository = userDao;
   }

   @Override
   public Object invoke(Object connection) {
      UserDao userDao = this.repository;
      // The argument must be an androidx SQLiteConnection, or the cast throws ClassCastException;
      // the getClass call on the next line throws NullPointerException for null.
      androidx.sqlite.SQLiteConnection sqliteConnection = (androidx.sqlite.SQLiteConnection)connection;
      sqliteConnection.getClass();
      // LIMIT 1 reads at most one row even if the table holds several; with no ORDER BY, the query
      // does not fix which row that is.
      androidx.sqlite.SQLiteStatement sqliteStatement = sqliteConnection.prepare("SELECT * FROM CurrentUserDb LIMIT 1");
      CurrentUserDb currentUser = null;

      try {
         // Each column's position is looked up by name, so the reads below do not depend on the
         // column order that SELECT * returns.
         int idIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "id");
         int emailIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "email");
         int creditsIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "credits");
         int statusIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "status");
         int authProviderIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "authProvider");
         int freeNumbersIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "freeNumbers");
         int boughtPhoneNumbersIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "boughtPhoneNumbers");
         int callRecordingsEnabledIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "callRecordingsEnabled");
         int availableNumbersLeftIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "availableNumbersLeft");
         int doNotDisturbIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "isDoNotDisturbEnabled");
         int workingDaysIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "isWorkingDays");
         int timeZoneSecondsIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "timeZoneSeconds");
         int timeZoneIdentifierIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "timeZoneIdentifier");
         int businessHoursIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "businessHours");
         int captchaVerifiedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "isCaptchaVerified");
         int fraudIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "isFraud");
         int fraudValueIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "fraudValue");
         int userIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(sqliteStatement, "userId");
         // step returns false on an empty table, which leaves currentUser null; only the first row
         // is consumed.
         if (sqliteStatement.step()) {
            long id = sqliteStatement.getLong(idIndex);
            // Nullable text columns are checked with isNull first, so a SQL NULL becomes a Java
            // null.
            String email = sqliteStatement.isNull(emailIndex) ? null : sqliteStatement.getText(emailIndex);
            // SQLite integers are 64-bit, and the cast keeps only the low 32 bits, so a stored
            // 2147483648 would read as -2147483648.
            int credits = (int)sqliteStatement.getLong(creditsIndex);
            int statusValue = (int)sqliteStatement.getLong(statusIndex);
            userDao.creditsConverter.getClass();
            // The status is stored as an int code and mapped back to a CallStatus here; the
            // converter field read on the line above only serves as a null check.
            CallStatus status = EnumConverters.toCallStatus(statusValue);
            String authProvider = sqliteStatement.isNull(authProviderIndex) ? null : sqliteStatement.getText(authProviderIndex);
            int freeNumbers = (int)sqliteStatement.getLong(freeNumbersIndex);
            // Booleans are stored as integers: any non-zero value reads as true and 0 reads as
            // false, so a stored 1 gives true.
            boolean boughtPhoneNumbers = (int)sqliteStatement.getLong(boughtPhoneNumbersIndex) != 0;
            boolean callRecordingsEnabled = (int)sqliteStatement.getLong(callRecordingsEnabledIndex) != 0;
            int availableNumbersLeft = (int)sqliteStatement.getLong(availableNumbersLeftIndex);
            boolean doNotDisturbEnabled = (int)sqliteStatement.getLong(doNotDisturbIndex) != 0;
            boolean workingDays = (int)sqliteStatement.getLong(workingDaysIndex) != 0;
            int timeZoneSeconds = (int)sqliteStatement.getLong(timeZoneSecondsIndex);
            String timeZoneIdentifier = sqliteStatement.isNull(timeZoneIdentifierIndex) ? null : sqliteStatement.getText(timeZoneIdentifierIndex);
            // Unlike the other text columns, businessHours is read without an isNull check, and
            // SemicolonListUtils turns the stored text back into an ArrayList.
            String businessHoursText = sqliteStatement.getText(businessHoursIndex);
            userDao.stringListConverter.getClass();
            ArrayList businessHours = SemicolonListUtils.splitBySemicolon(businessHoursText);
            boolean captchaVerified = (int)sqliteStatement.getLong(captchaVerifiedIndex) != 0;
            boolean fraud = (int)sqliteStatement.getLong(fraudIndex) != 0;
            int fraudValue = (int)sqliteStatement.getLong(fraudValueIndex);
            // userId stays a boxed Long, so a SQL NULL is kept as null rather than read as 0.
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
         // Closing in finally releases the statement even when a read or a conversion throws.
         sqliteStatement.close();
      }

      // This is null when the table had no row, so callers must handle that case.
      return currentUser;
   }
}
