/*
 * Loads the messages exchanged between two numbers, together with each message's media and
 * AI-notes rows, as a list of UserMessageWithMediaDb ordered by send time. It runs as a function
 * over a SQLite connection and walks the same statement twice. The first pass collects message
 * uuids into two maps. The maps are then handed to the repository loaders, and the second pass
 * builds each ChatMessage and attaches the lists found under its uuid. The statement is closed
 * whatever happens.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ConversationMessagesQuery implements Function1 {

    public final String localNumber;

    public final String remoteNumber;

    public final MessageDaoImpl repository;

    public ConversationMessagesQuery(String localNumber, String remoteNumber, MessageDaoImpl repository) {
        this.localNumber = localNumber;
        this.remoteNumber = remoteNumber;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        String localNumber = this.localNumber;
        String remoteNumber = this.remoteNumber;
        MessageDaoImpl repository = this.repository;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
        // Because AND binds tighter than OR, a row matches when the sender is local and the
        // receiver remote, or when the sender is remote, the receiver local, id is at least 0 and
        // status is 6.
        androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM UserMessageDb WHERE sender = ? AND receiver = ? OR sender = ? AND receiver = ? AND id >= 0 AND status = 6 ORDER BY sentDateMillis");
        ArrayList result;
        try {
            // Parameters 1 and 4 take the local number and 2 and 3 the remote one, matching the
            // two sender/receiver pairs in the WHERE clause.
            statement.bindText(1, localNumber);
            statement.bindText(2, remoteNumber);
            statement.bindText(3, remoteNumber);
            statement.bindText(4, localNumber);
            // Each index lookup throws if the column is missing, so a schema change fails here
            // before any row is read.
            int idIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int uuidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uuid");
            int senderIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sender");
            int receiverIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "receiver");
            int statusIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            int sentDateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sentDateMillis");
            int bodyIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "body");
            int mediaItemsIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaItems");
            int isReadIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isRead");
            int isReadLocallyIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isReadLocally");
            int isAiNotesIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isAiNotes");
            // Both maps are keyed by message uuid. Several rows with the same uuid share a single
            // list, because a key is inserted only once.
            androidx.collection.ArrayMap relatedRows = new androidx.collection.ArrayMap<>();
            androidx.collection.ArrayMap linkedRows = new androidx.collection.ArrayMap<>();
            // First pass: collect the uuids whose related rows have to be loaded.
            while (statement.step()) {
                String key = statement.getText(uuidIndex);
                if (!relatedRows.containsKey(key)) {
                    relatedRows.put(key, new ArrayList<>());
                }
                // The second map gets the same uuid keys as the first, giving the AI-notes loader
                // its own set of lists.
                String linkedKey = statement.getText(uuidIndex);
                if (!linkedRows.containsKey(linkedKey)) {
                    linkedRows.put(linkedKey, new ArrayList<>());
                }
            }
            // reset rewinds the statement so the second loop re-reads the same rows with the same
            // bindings. Without it, step would return false at once and the result would be empty.
            statement.reset();
            // The loaders get the connection and the maps after the first pass, so every uuid key
            // already exists when rows are built.
            repository.loadMediaByMessageUuids(connection, relatedRows);
            repository.loadAiNotes(connection, linkedRows);
            result = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                String uuid = statement.getText(uuidIndex);
                String sender = statement.getText(senderIndex);
                String receiver = statement.getText(receiverIndex);
                // The stored integer status is turned into a MessageStatus by the repository's
                // converters.
                int statusValue = (int) statement.getLong(statusIndex);
                ChatMessage.MessageStatus status = repository.converters.toMessageStatus(statusValue);
                long sentDateMillis = statement.getLong(sentDateIndex);
                // Only body is checked for SQL NULL; the other text columns are read directly.
                String body = statement.isNull(bodyIndex) ? null : statement.getText(bodyIndex);
                String mediaItemsJson = statement.getText(mediaItemsIndex);
                ArrayList mediaItems = SemicolonListUtils.splitBySemicolon(mediaItemsJson);
                // Flags are stored as integers, and any nonzero value reads as true, e.g. 1 gives
                // true and 0 gives false.
                boolean isRead = (int) statement.getLong(isReadIndex) != 0;
                boolean isReadLocally = (int) statement.getLong(isReadLocallyIndex) != 0;
                boolean isAiNotes = (int) statement.getLong(isAiNotesIndex) != 0;
                ChatMessage message = new ChatMessage(id, uuid, sender, receiver, status, sentDateMillis, body, mediaItems, isRead, isReadLocally, isAiNotes);
                // MapsKt.getValue throws if a key is absent, but the first pass inserted every
                // uuid this loop can read.
                List related = (List) kotlin.collections.MapsKt.getValue(relatedRows, statement.getText(uuidIndex));
                List linked = (List) kotlin.collections.MapsKt.getValue(linkedRows, statement.getText(uuidIndex));
                result.add(new UserMessageWithMediaDb(message, related, linked));
            }
        } finally {
            // Closing in finally frees the statement even when a lookup or a conversion throws,
            // and in that case the exception propagates instead of a partial list.
            statement.close();
        }
        return result;
    }
}
