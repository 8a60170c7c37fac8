/*
 * Room query body that fetches the media row for one message UUID. It binds the UUID, reads the
 * first matching row of MessageMediaDb, and converts the text type and integer state through the
 * DAO's converters. It returns null when nothing matches. The statement is closed in the finally
 * block even if a lookup or conversion throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class MessageMediaQuery implements Function1 {
    public final String messageUuid;
    public final MessageDaoImpl database;

    public MessageMediaQuery(String messageUuid, MessageDaoImpl messageDaoImpl) {
        this.messageUuid = messageUuid;
        this.database = messageDaoImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        String messageUuid = this.messageUuid;
        MessageDaoImpl dao = this.database;
        _connection.getClass();
        String _sql = "SELECT * FROM MessageMediaDb WHERE messageUuid = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            SQLiteStatement sqliteStatement = _stmt;
            // Placeholders count from 1, so this fills the single ? in the WHERE clause.
            sqliteStatement.bindText(1, messageUuid);
            // A missing column makes getColumnIndexOrThrow throw, which flags schema drift before
            // any row is read.
            int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
            int _columnIndexOfMessageUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageUuid");
            int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
            int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
            int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
            // Stays null when step finds no row, which is how callers learn there is no media.
            MessageMediaEntity _result = null;
            // Only the first row is read; further rows with the same messageUuid are ignored.
            if (_stmt.step()) {
                String path;
                String uuid = _stmt.getText(_columnIndexOfUuid);
                String messageUuid2 = _stmt.getText(_columnIndexOfMessageUuid);
                long messageId = _stmt.getLong(_columnIndexOfMessageId);
                // path is the only nullable column and is checked before reading.
                if (_stmt.isNull(_columnIndexOfPath)) {
                    path = null;
                } else {
                    path = _stmt.getText(_columnIndexOfPath);
                }
                String typeStr = _stmt.getText(_columnIndexOfType);
                dao.converters.getClass();
                // The type is stored as text and the state as an integer, so each goes through its
                // own converter.
                MediaType type = dao.converters.toMediaType(typeStr);
                long _tmpState = _stmt.getLong(_columnIndexOfState);
                int stateValue = (int) _tmpState;
                dao.converters.getClass();
                MessageMediaState state = dao.converters.toMediaState(stateValue);
                _result = new MessageMediaEntity(uuid, messageUuid2, messageId, path, type, state);
            }
            return _result;
        } finally {
            // Runs on both the found and not-found paths and when a read throws.
            _stmt.close();
        }
    }
}
