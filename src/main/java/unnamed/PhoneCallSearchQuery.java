/*
 * Function applied to an SQLiteConnection that prepares one statement, binds the text to both
 * placeholders and resolves the column indices by name. It then maps each row into a PhoneCallDb,
 * converting the status column through the DAO's converters. The statement is closed in a finally
 * block whether reading succeeds or throws. Any Throwable, checked ones included, is rethrown as
 * is without wrapping.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Searches PhoneCallDb for searchText inside caller or recipient and returns the matches as
 * PhoneCallDb, newest dateMillis first.
 */
public final class PhoneCallSearchQuery implements Function1 {

    public final String searchText;
    public final PhoneCallDao owner;

    public PhoneCallSearchQuery(String text, PhoneCallDao dao) {
        this.searchText = text;
        this.owner = dao;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            String query = searchText;
            PhoneCallDao dao = owner;
            SQLiteConnection db = (SQLiteConnection) connection;
            db.getClass();
            // The text is a bound parameter that SQL wraps in %, so it matches anywhere in either
            // field; for example, "55" matches caller "+1 555 0100". Any % or _ inside the text
            // still acts as a LIKE wildcard.
            SQLiteStatement stmt = db.prepare(
                    "SELECT * FROM PhoneCallDb WHERE caller LIKE '%' || ? || '%' OR recipient LIKE '%' || ? || '%' ORDER BY dateMillis DESC");
            List<PhoneCallDb> result;
            try {
                // SQLite parameters are numbered from 1, and the same text fills both of them.
                stmt.bindText(1, query);
                stmt.bindText(2, query);
                // Each lookup throws if its column is absent, before any row is read.
                int idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                int callerIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "caller");
                int recipientIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "recipient");
                int durationIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "durationMillis");
                int statusIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "status");
                int dateIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "dateMillis");
                int isReadIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isRead");
                int isReadLocallyIdx = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isReadLocally");
                // Stays an empty list, never null, when no rows match.
                ArrayList destination = new ArrayList();
                while (stmt.step()) {
                    long id = stmt.getLong(idIdx);
                    String caller = stmt.getText(callerIdx);
                    String recipient = stmt.getText(recipientIdx);
                    long duration = stmt.getLong(durationIdx);
                    int statusInt = (int) stmt.getLong(statusIdx);
                    dao.converters.getClass();
                    // Status is stored as an integer code and is converted back to a CallState
                    // here.
                    CallState status = EnumConverters.toCallState(statusInt);
                    long dateMillis = stmt.getLong(dateIdx);
                    // Flags are stored as integers, and any nonzero value reads as true.
                    boolean isRead = (int) stmt.getLong(isReadIdx) != 0;
                    boolean isReadLocally = (int) stmt.getLong(isReadLocallyIdx) != 0;
                    destination.add(new PhoneCallDb(id, caller, recipient, duration, status, dateMillis, isRead, isReadLocally));
                }
                result = destination;
            } finally {
                stmt.close();
            }
            return result;
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared or wrapped.
     * The RuntimeException return type exists only so the caller can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable p0) throws T {
        throw (T) p0;
    }
}
