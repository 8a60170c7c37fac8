/*
 * Given a SQLiteConnection, loads every row of the UserPurchaseDb table as UserPurchaseDb objects.
 * Column positions are looked up by name once, then each step of the statement turns one row into
 * an object. The statement is closed whether the read succeeds or throws. An empty table gives an
 * empty list, and with no ORDER BY the row order is not fixed by the query.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UserPurchaseQuery implements Function1<SQLiteConnection, List<UserPurchaseDb>> {
    @Override
    public final List<UserPurchaseDb> invoke(SQLiteConnection obj) {
        SQLiteConnection db = obj;
        SQLiteStatement stmt = db.prepare("SELECT * FROM UserPurchaseDb");
        try {
            // If any named column is missing, getColumnIndexOrThrow fails the whole call before
            // any row is read.
            int columnTariffId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "tariffId");
            int columnTariffGroup = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "tariffGroup");
            int columnTariffCode = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "tariffCode");
            int columnPurchaseDateMillis = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "purchaseDateMillis");
            int columnExpirationDateMillis = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "expirationDateMillis");
            int columnState = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "purchaseState");
            int columnTrial = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isTrial");
            ArrayList<UserPurchaseDb> result = new ArrayList<>();
            while (stmt.step()) {
                Integer trial = null;
                // purchaseState and isTrial may be NULL and map to a null Integer; the other
                // columns are read without a null check.
                Integer state = stmt.isNull(columnState) ? null : Integer.valueOf((int) stmt.getLong(columnState));
                if (!stmt.isNull(columnTrial)) {
                    trial = Integer.valueOf((int) stmt.getLong(columnTrial));
                }
                result.add(new UserPurchaseDb((int) stmt.getLong(columnTariffId), (int) stmt.getLong(columnTariffGroup), stmt.getText(columnTariffCode), stmt.getLong(columnPurchaseDateMillis), stmt.getLong(columnExpirationDateMillis), state, trial));
            }
            return result;
        } finally {
            stmt.close();
        }
    }
}
