/*
 * Reads the messages between two users from UserMessageDb, ordered by sentDateMillis, and maps
 * each row to a ChatMessage. It runs as a function over an SQLiteConnection. The statement is
 * prepared, bound, stepped and closed within one invoke. The dao is used only for its converters,
 * which turn the stored status integer into a MessageStatus.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UserMessageQuery implements Function1<SQLiteConnection, List<ChatMessage>> {
    public final String userId;
    public final String otherUserId;
    public final MessageDaoImpl dao;

    public UserMessageQuery(String userId, String otherUserId, MessageDaoImpl dao) {
        this.userId = userId;
        this.otherUserId = otherUserId;
        this.dao = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public List<ChatMessage> invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT * FROM UserMessageDb WHERE sender = ? AND receiver = ? OR sender = ? AND receiver = ? AND id >= 0 AND status = 6 ORDER BY sentDateMillis");
        ArrayList<ChatMessage> messages;
        try {
            // Positions 1 and 2 bind the user as sender and the other user as receiver, and 3 and
            // 4 swap them, so messages sent in both directions are matched.
            statement.bindText(1, userId);
            statement.bindText(2, otherUserId);
            statement.bindText(3, otherUserId);
            statement.bindText(4, userId);
            // Column positions are resolved by name once before the loop, and the lookup throws if
            // a named column is absent from the result.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int uuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uuid");
            int senderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sender");
            int receiverIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "receiver");
            int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            int sentDateMillisIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sentDateMillis");
            int bodyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "body");
            int mediaItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaItems");
            int isReadIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isRead");
            int isReadLocallyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isReadLocally");
            int isAiNotesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isAiNotes");

            messages = new ArrayList<>();
            // Each step moves to the next row, and false ends the loop, so no matching rows gives
            // an empty list rather than null.
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                String uuid = statement.getText(uuidIndex);
                String sender = statement.getText(senderIndex);
                String receiver = statement.getText(receiverIndex);
                // Status is read as a long and narrowed to int before conversion.
                int statusValue = (int) statement.getLong(statusIndex);
                ChatMessage.MessageStatus messageStatus = dao.converters.toMessageStatus(statusValue);
                long sentDateMillis = statement.getLong(sentDateMillisIndex);
                // body is the only column checked for SQL NULL, which gives a null body.
                String body = statement.isNull(bodyIndex) ? null : statement.getText(bodyIndex);
                String mediaItemsText = statement.getText(mediaItemsIndex);
                // mediaItems is stored as one semicolon-separated text and is split into a list
                // here.
                ArrayList mediaItems = SemicolonListUtils.splitBySemicolon(mediaItemsText);
                // The flags are stored as integers, and any nonzero value reads as true.
                boolean isRead = (int) statement.getLong(isReadIndex) != 0;
                boolean isReadLocally = (int) statement.getLong(isReadLocallyIndex) != 0;
                boolean isAiNotes = (int) statement.getLong(isAiNotesIndex) != 0;
                messages.add(new ChatMessage(id, uuid, sender, receiver, messageStatus, sentDateMillis, body, mediaItems, isRead, isReadLocally, isAiNotes));
            }
        } finally {
            // The statement is closed even when binding or row mapping throws, and the list is
            // returned only after a full pass.
            statement.close();
        }
        return messages;
    }
}
