/*
 * Query body that loads every call record whose caller or recipient is the given number, newest
 * first, and maps each row to a PhoneCallDb entity. It prepares the statement on the supplied
 * connection, resolves column indexes once by name, and then steps through the rows. The integer
 * status is converted through the DAO's enum converters. The statement is closed in finally, even
 * if binding, lookup or mapping throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class PhoneCallQuery implements Function1 {
    public final String number;
    public final PhoneCallDao mapper;

    public PhoneCallQuery(final String number, final PhoneCallDao mapper) {
        this.number = number;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(final Object o) {
        final SQLiteConnection connection = (SQLiteConnection) o;
        connection.getClass();
        final SQLiteStatement statement = connection.prepare("SELECT * FROM PhoneCallDb WHERE caller = ? OR recipient = ? ORDER BY dateMillis DESC");
        try {
            // The same number is bound to both placeholders (indexes start at 1), so one value
            // matches either column.
            statement.bindText(1, this.number);
            statement.bindText(2, this.number);
            // A lookup by name throws if the column is absent, so a schema mismatch fails before
            // any row is read. Indexes are resolved once here rather than for each row.
            final int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            final int callerColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "caller");
            final int recipientColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "recipient");
            final int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "durationMillis");
            final int statusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            final int dateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dateMillis");
            final int isReadColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isRead");
            final int isReadLocallyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isReadLocally");
            final ArrayList<PhoneCallDb> list = new ArrayList<PhoneCallDb>();
            while (statement.step()) {
                final long id = statement.getLong(idColumn);
                final String caller = statement.getText(callerColumn);
                final String recipient = statement.getText(recipientColumn);
                final long durationMillis = statement.getLong(durationColumn);
                // The status column holds an integer, which is narrowed to int before conversion
                // to CallState.
                final int status = (int)statement.getLong(statusColumn);
                this.mapper.converters.getClass();
                final CallState state = EnumConverters.toCallState(status);
                final long dateMillis = statement.getLong(dateColumn);
                boolean isReadLocally = true;
                // Both flags are stored as integers, and any nonzero value reads as true, e.g. 2
                // gives true and 0 gives false.
                final boolean isRead = (int)statement.getLong(isReadColumn) != 0;
                if ((int)statement.getLong(isReadLocallyColumn) == 0) {
                    isReadLocally = false;
                }
                list.add(new PhoneCallDb(id, caller, recipient, durationMillis, state, dateMillis, isRead, isReadLocally));
            }
            // No matching rows yields an empty list, not null.
            return list;
        }
        finally {
            statement.close();
        }
    }
}
