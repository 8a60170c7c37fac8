package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Room-style query that loads the media row for one message, given the message UUID.
 */
public final class MessageMediaQuery implements Function1 {
    public final String messageUuid;
    public final MessageDaoImpl database;

    public MessageMediaQuery(String str, MessageDaoImpl messageDaoImpl) {
        this.messageUuid = str;
        this.database = messageDaoImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        SqliteConnection _connection = (SqliteConnection) obj;
        String messageUuid = this.messageUuid;
        MessageDaoImpl dao = this.database;
        _connection.getClass();
        String _sql = "SELECT * FROM MessageMediaDb WHERE messageUuid = ?";
        // The statement is closed in the finally block, even when binding, a column lookup or a
        // conversion throws.
        SqliteStatement _stmt = _connection.compileStatement(_sql);
        try {
            SqliteStatement sqliteStatement = _stmt;
            // SQL parameters start at index 1.
            sqliteStatement.bindText(1, messageUuid);
            // Each lookup throws if the column is missing from the result, so schema drift fails
            // loudly here.
            int _columnIndexOfUuid = CursorColumns.getColumnIndexOrThrow(_stmt, "uuid");
            int _columnIndexOfMessageUuid = CursorColumns.getColumnIndexOrThrow(_stmt, "messageUuid");
            int _columnIndexOfMessageId = CursorColumns.getColumnIndexOrThrow(_stmt, "messageId");
            int _columnIndexOfPath = CursorColumns.getColumnIndexOrThrow(_stmt, "path");
            int _columnIndexOfType = CursorColumns.getColumnIndexOrThrow(_stmt, "type");
            int _columnIndexOfState = CursorColumns.getColumnIndexOrThrow(_stmt, "state");
            MessageMediaEntity _result = null;
            // Only the first matching row is read. If nothing matches, the method returns null.
            if (_stmt.step()) {
                String uuid;
                String uuid2 = _stmt.getText(_columnIndexOfUuid);
                String messageUuid2 = _stmt.getText(_columnIndexOfMessageUuid);
                long messageId = _stmt.getLong(_columnIndexOfMessageId);
                // Path is the only nullable column read here. The other text columns are read as
                // they are.
                if (_stmt.isNull(_columnIndexOfPath)) {
                    uuid = null;
                } else {
                    uuid = _stmt.getText(_columnIndexOfPath);
                }
                String typeStr = _stmt.getText(_columnIndexOfType);
                dao.converters.getClass();
                // The type column is stored as text and converted to a status enum.
                MessageStatus type = EnumConverters.toMessageStatus(typeStr);
                long _tmpState = _stmt.getLong(_columnIndexOfState);
                // State is stored as an integer and narrowed to int before it is converted to an
                // enum.
                int i2 = (int) _tmpState;
                dao.converters.getClass();
                MediaState state = EnumConverters.toMediaState(i2);
                _result = new MessageMediaEntity(uuid2, messageUuid2, messageId, uuid, type, state);
            }
            return _result;
        } finally {
            SqliteStatement sqliteStatement2 = _stmt;
            sqliteStatement2.close();
        }
    }
}
