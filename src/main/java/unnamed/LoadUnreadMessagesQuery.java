/*
 * Query function run against an SQLiteConnection. It loads messages from the given sender to the
 * given receiver that are not read locally, have a non-negative id and a status column equal to 6,
 * ordered by sentDateMillis. Each row becomes a ChatMessage: the status goes through the DAO's
 * converters and mediaItems is split on semicolons. It returns an ArrayList, which is empty when
 * no row matches.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class LoadUnreadMessagesQuery implements Function1 {
    public final String senderId;
    public final String receiverId;
    public final MessageDaoImpl converter;

    public LoadUnreadMessagesQuery(String senderId, String receiverId, MessageDaoImpl converter) {
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.converter = converter;
    }

    @Override
    public final Object invoke(Object connection) {
        String senderId = this.senderId;
        String receiverId = this.receiverId;
        MessageDaoImpl converter = this.converter;

        SQLiteStatement stmt = ((SQLiteConnection) connection).prepare(
                "SELECT * FROM UserMessageDb WHERE isReadLocally = 0 AND sender = ? AND receiver = ? AND id >= 0 AND status = 6 ORDER BY sentDateMillis");
        // The finally block closes the statement even when binding, a column lookup or row mapping
        // throws.
        try {
            // Bind indexes are 1-based and follow the order of the placeholders: 1 is the sender
            // and 2 is the receiver.
            stmt.bindText(1, senderId);
            stmt.bindText(2, receiverId);
            // Each column index is looked up once before the loop; a missing column throws instead
            // of reading the wrong data.
            int idx1 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uuid");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sender");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "receiver");
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "status");
            int idx6 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sentDateMillis");
            int idx7 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "body");
            int idx8 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "mediaItems");
            int idx9 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isRead");
            int idx10 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isReadLocally");
            int idx11 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isAiNotes");
            ArrayList<ChatMessage> res = new ArrayList<>();
            // Each step moves to the next row and returns false after the last one, ending the
            // loop.
            while (stmt.step()) {
                // Only body is checked for SQL NULL before reading. The integer flags become
                // booleans by comparing with zero, so any nonzero value is true, and status is
                // narrowed to int before conversion.
                ChatMessage item = new ChatMessage(
                        stmt.getLong(idx1),
                        stmt.getText(idx2),
                        stmt.getText(idx3),
                        stmt.getText(idx4),
                        converter.converters.toMessageStatus((int) stmt.getLong(idx5)),
                        stmt.getLong(idx6),
                        stmt.isNull(idx7) ? null : stmt.getText(idx7),
                        SemicolonListUtils.splitBySemicolon(stmt.getText(idx8)),
                        ((int) stmt.getLong(idx9)) != 0,
                        ((int) stmt.getLong(idx10)) != 0,
                        ((int) stmt.getLong(idx11)) != 0
                );
                res.add(item);
            }
            return res;
        } finally {
            stmt.close();
        }
    }
}
