/*
 * Runs a Room query and turns each row into a ChatMessage. The query text and the list of ids are
 * captured when the object is built. When invoke receives a connection, it binds each id in order
 * to the statement's placeholders, finds the columns by name, and reads every row. The message
 * DAO's converters turn the stored status number into a MessageStatus. The statement is closed
 * whether reading succeeds or throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MessageQueryMapper implements Function1 {
    public final MessageDaoImpl converter;
    public final List ids;
    public final String query;

    public MessageQueryMapper(String query, List ids, MessageDaoImpl messageDaoImpl) {
        this.query = query;
        this.ids = ids;
        this.converter = messageDaoImpl;
    }

    @Override
    public final Object invoke(Object _connection) {
        SQLiteConnection _connection2 = (SQLiteConnection) _connection;
        Intrinsics.checkNotNullParameter(_connection2, "_connection");
        SQLiteStatement statement = _connection2.prepare(this.query);
        try {
            // SQLite parameter indices start at 1, so ids [7, 9] fill placeholders 1 and 2.
            int _argIndex = 1;
            for (Object id : this.ids) {
                // Each id must be a Number, or the cast throws ClassCastException; the query needs
                // one placeholder per id.
                statement.bindLong(_argIndex, ((Number) id).longValue());
                _argIndex++;
            }
            // Column positions are looked up once before the loop; a missing column name throws.
            int columnIndexOf = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int _cursorIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uuid");
            int _cursorIndexOfSentBy = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sender");
            int _cursorIndexOfSentTo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "receiver");
            int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            int _cursorIndexOfSentTimeMills = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sentDateMillis");
            int _cursorIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "body");
            int _cursorIndexOfMediaPaths = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaItems");
            int _cursorIndexOfIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isRead");
            int _cursorIndexOfIsReadLocally = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isReadLocally");
            int _cursorIndexOfFlag = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isAiNotes");
            ArrayList destination = new ArrayList();
            // Each step moves to the next row; zero matching rows returns an empty list.
            while (statement.step()) {
                long localId = statement.getLong(columnIndexOf);
                String uuid = statement.getText(_cursorIndexOfUuid);
                String sender = statement.getText(_cursorIndexOfSentBy);
                String receiver = statement.getText(_cursorIndexOfSentTo);
                // The status is read as a long, narrowed to int, and converted through the DAO's
                // converters.
                int statusValue = (int) statement.getLong(_cursorIndexOfStatus);
                ChatMessage.MessageStatus status = converter.converters.toMessageStatus(statusValue);
                long sentTimeMills = statement.getLong(_cursorIndexOfSentTimeMills);
                // Only body is checked for SQL NULL; the other text columns are read directly.
                String body = statement.isNull(_cursorIndexOfBody) ? null : statement.getText(_cursorIndexOfBody);
                String mediaItems = statement.getText(_cursorIndexOfMediaPaths);
                // The mediaItems text is split into a list by SemicolonListUtils.splitBySemicolon.
                ArrayList mediaList = SemicolonListUtils.splitBySemicolon(mediaItems);
                // Integer flags become booleans: 0 is false and any other value is true.
                boolean isRead = (int) statement.getLong(_cursorIndexOfIsRead) != 0;
                boolean isReadLocally = (int) statement.getLong(_cursorIndexOfIsReadLocally) != 0;
                boolean flag = (int) statement.getLong(_cursorIndexOfFlag) != 0;
                destination.add(new ChatMessage(localId, uuid, sender, receiver, status, sentTimeMills, body, mediaList, isRead, isReadLocally, flag));
            }
            return destination;
        } finally {
            // Closing in finally releases the statement even when binding or reading throws.
            statement.close();
        }
    }
}
