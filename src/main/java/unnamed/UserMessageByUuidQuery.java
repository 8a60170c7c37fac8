/*
 * Query body that, given a SQLite connection, reads one UserMessageDb row by uuid and maps it to a
 * ChatMessage, or returns null when no row matches. It first resolves every column position by
 * name, then reads the single row, converting status and media items through the DAO's converters,
 * and closes the statement on every path.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class UserMessageByUuidQuery implements Function1 {

    public final String uuid;

    public final MessageDaoImpl messageDao;

    public UserMessageByUuidQuery(String uuid, MessageDaoImpl messageDaoImpl) {
        this.uuid = uuid;
        this.messageDao = messageDaoImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM UserMessageDb WHERE uuid = ?");
        try {
            // SQLite parameters are 1-based; the uuid fills the only placeholder.
            statement.bindText(1, this.uuid);
            // Columns are looked up by name because SELECT * fixes no order; a missing column
            // throws before any row is read.
            int keyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int uuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uuid");
            int senderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sender");
            int receiverIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "receiver");
            int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            int sentDateMillisIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sentDateMillis");
            int bodyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "body");
            int mediaItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaItems");
            int isReadIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isRead");
            int isReadLocallyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isReadLocally");
            int flagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isAiNotes");
            ChatMessage chatMessage = null;
            // Only the first matching row is read, and any further rows are ignored.
            if (statement.step()) {
                long key = statement.getLong(keyIndex);
                String messageUuid = statement.getText(uuidIndex);
                String sender = statement.getText(senderIndex);
                String receiver = statement.getText(receiverIndex);
                // Status is stored as an integer code and turned back into the enum by the DAO's
                // converter.
                int statusCode = (int) statement.getLong(statusIndex);
                MessageDaoImpl messageDaoImpl = this.messageDao;
                messageDaoImpl.converters.getClass();
                ChatMessage.MessageStatus status = messageDaoImpl.converters.toMessageStatus(statusCode);
                long sentDateMillis = statement.getLong(sentDateMillisIndex);
                // Body is the only column checked for NULL; the other text columns are read
                // directly.
                String body = statement.isNull(bodyIndex) ? null : statement.getText(bodyIndex);
                String mediaItems = statement.getText(mediaItemsIndex);
                messageDaoImpl.__jsonListConverter.getClass();
                // Media items come from one stored string passed through splitBySemicolon, and the
                // three flag columns are integers where any non-zero value reads as true.
                chatMessage = new ChatMessage(key, messageUuid, sender, receiver, status, sentDateMillis, body, SemicolonListUtils.splitBySemicolon(mediaItems), ((int) statement.getLong(isReadIndex)) != 0, ((int) statement.getLong(isReadLocallyIndex)) != 0, ((int) statement.getLong(flagIndex)) != 0);
            }
            return chatMessage;
        } finally {
            // Closing in finally releases the statement even when a column lookup or a conversion
            // throws.
            statement.close();
        }
    }
}
