package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class UserPurchaseQuery implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection db = (SQLiteConnection) obj;
        SQLiteStatement stmt = db.prepare("SELECT * FROM UserPurchaseDb");
        try {
            // Column indexes are looked up once before the loop, and a missing column throws
            // before any row is read.
            int columnTariffId = CursorUtil.getColumnIndexOrThrow(stmt, "tariffId");
            int columnTariffGroup = CursorUtil.getColumnIndexOrThrow(stmt, "tariffGroup");
            int columnTariffCode = CursorUtil.getColumnIndexOrThrow(stmt, "tariffCode");
            int columnPurchaseDateMillis = CursorUtil.getColumnIndexOrThrow(stmt, "purchaseDateMillis");
            int columnExpirationDateMillis = CursorUtil.getColumnIndexOrThrow(stmt, "expirationDateMillis");
            int columnState = CursorUtil.getColumnIndexOrThrow(stmt, "purchaseState");
            int columnTrial = CursorUtil.getColumnIndexOrThrow(stmt, "isTrial");
            ArrayList result = new ArrayList();
            // An empty table yields an empty list.
            while (stmt.step()) {
                Integer trial = null;
                // Only purchaseState and isTrial may be SQL NULL and become null; the other
                // integer columns are read as long and narrowed to int.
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
