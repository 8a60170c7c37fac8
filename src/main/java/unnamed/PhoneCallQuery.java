package unnamed;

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
        final DbConnection connection = (DbConnection) o;
        connection.getClass();
        final DbStatement statement = connection.prepare("SELECT * FROM PhoneCallDb WHERE caller = ? OR recipient = ? ORDER BY dateMillis DESC");
        try {
            statement.bindText(1, this.number);
            statement.bindText(2, this.number);
            final int idColumn = CursorColumns.indexOf(statement, "");
            final int callerColumn = CursorColumns.indexOf(statement, "caller");
            final int recipientColumn = CursorColumns.indexOf(statement, "recipient");
            final int durationColumn = CursorColumns.indexOf(statement, "durationMillis");
            final int statusColumn = CursorColumns.indexOf(statement, "status");
            final int dateColumn = CursorColumns.indexOf(statement, "dateMillis");
            final int isReadColumn = CursorColumns.indexOf(statement, "isRead");
            final int isReadLocallyColumn = CursorColumns.indexOf(statement, "isReadLocally");
            final ArrayList<PhoneCallRecord> list = new ArrayList<PhoneCallRecord>();
            while (statement.step()) {
                final long id = statement.getLong(idColumn);
                final String caller = statement.getText(callerColumn);
                final String recipient = statement.getText(recipientColumn);
                final long durationMillis = statement.getLong(durationColumn);
                final int status = (int)statement.getLong(statusColumn);
                this.mapper.converters.getClass();
                final CallState state = EnumConverters.toCallState(status);
                final long dateMillis = statement.getLong(dateColumn);
                boolean isReadLocally = true;
                final boolean isRead = (int)statement.getLong(isReadColumn) != 0;
                if ((int)statement.getLong(isReadLocallyColumn) == 0) {
                    isReadLocally = false;
                }
                list.add(new PhoneCallRecord(id, caller, recipient, durationMillis, state, dateMillis, isRead, isReadLocally));
            }
            return list;
        }
        finally {
            statement.close();
        }
    }
}
