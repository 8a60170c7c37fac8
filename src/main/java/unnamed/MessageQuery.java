/*
 * Runs a caller-supplied SQL string with text arguments on a SQLiteConnection and maps the first
 * result row into a ChatMessage, or returns null when there is no row. Columns are found by name.
 * Status text goes through the DAO's converters and the mediaItems text through a semicolon split.
 * The statement is closed in every outcome, and any throwable is rethrown unchanged.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MessageQuery implements Function1 {
    public final String sql;
    public final List args;
    public final MessageDaoImpl dao;

    public MessageQuery(String sql, List args, MessageDaoImpl dao) {
        this.sql = sql;
        this.args = args;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            ChatMessage chatMessage;
            String body;
            List args = this.args;
            SQLiteConnection it = (SQLiteConnection) o;
            // The SQL comes from the constructor, so this object can serve any message query that
            // returns these eleven columns.
            SQLiteStatement statementCompileSQLiteStatement = it.prepare(sql);
            try {
                Iterator it2 = args.iterator();
                // Placeholders are numbered from 1, and args are bound in list order: for args [a,
                // b], a goes to position 1 and b to position 2. Each element is cast to String, so
                // a non-String element throws ClassCastException.
                int i = 1;
                while (it2.hasNext()) {
                    statementCompileSQLiteStatement.bindText(i, (String) it2.next());
                    i++;
                }
                // Each lookup throws when the query's result lacks that name, so the SQL must
                // select every column listed here.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "id");
                int uuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "uuid");
                int senderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "sender");
                int receiverIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "receiver");
                int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "status");
                int sentDateMillisIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "sentDateMillis");
                int bodyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "body");
                int mediaItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "mediaItems");
                int isReadIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "isRead");
                int isReadLocallyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "isReadLocally");
                // The isAiNotes column is stored under the name extraIndex.
                int extraIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "isAiNotes");
                // Only the first row is read; any further rows are ignored.
                if (statementCompileSQLiteStatement.step()) {
                    long id = statementCompileSQLiteStatement.getLong(idIndex);
                    String uuid = statementCompileSQLiteStatement.getText(uuidIndex);
                    String sender = statementCompileSQLiteStatement.getText(senderIndex);
                    String receiver = statementCompileSQLiteStatement.getText(receiverIndex);
                    // The status is read as an integer and mapped to a MessageStatus by the DAO's
                    // converters.
                    ChatMessage.MessageStatus status = dao.converters.toMessageStatus((int) statementCompileSQLiteStatement.getLong(statusIndex));
                    long sentDateMillis = statementCompileSQLiteStatement.getLong(sentDateMillisIndex);
                    // body is the only column here checked for NULL.
                    if (statementCompileSQLiteStatement.isNull(bodyIndex)) {
                        body = null;
                    } else {
                        body = statementCompileSQLiteStatement.getText(bodyIndex);
                    }
                    // The mediaItems text is turned into the list by
                    // SemicolonListUtils.splitBySemicolon.
                    ArrayList mediaItems = SemicolonListUtils.splitBySemicolon(statementCompileSQLiteStatement.getText(mediaItemsIndex));
                    boolean isRead = ((int) statementCompileSQLiteStatement.getLong(isReadIndex)) != 0;
                    boolean isReadLocally = ((int) statementCompileSQLiteStatement.getLong(isReadLocallyIndex)) != 0;
                    // Flag columns hold integers, and any nonzero value becomes true.
                    boolean isAiNotes = ((int) statementCompileSQLiteStatement.getLong(extraIndex)) != 0;
                    chatMessage = new ChatMessage(id, uuid, sender, receiver, status, sentDateMillis, body, mediaItems, isRead, isReadLocally, isAiNotes);
                } else {
                    chatMessage = null;
                }
                return chatMessage;
            } finally {
                // The statement is closed whether a message, null or an exception comes out.
                statementCompileSQLiteStatement.close();
            }
        } catch (Throwable t) {
            // Checked exceptions pass through without being wrapped, since Function1.invoke
            // declares none.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
