/*
 * Runs one query on a given SQLite connection, binding the same id to both the sender and the
 * receiver parameter. Each resulting row is mapped into a ChatMessage, and the messages are
 * collected into a list in the query's order. No media or AI-note lists are loaded; only the
 * message columns are read. The statement is closed in every case, and any failure is rethrown
 * unchanged.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Given a SQLiteConnection, returns every matching message for senderId, newest first.
 */
public final class MessagesBySenderQuery implements Function1 {
  public final String senderId;

  public final MessageDaoImpl database;

  public MessagesBySenderQuery(String senderId, MessageDaoImpl database) {
    this.senderId = senderId;
    this.database = database;
  }

  /**
   * The argument must be a SQLiteConnection; the result is an ArrayList, which is empty when no
   * row matches.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final Object invoke(Object object) {
    try {
      String string2 = this.senderId;
      MessageDaoImpl messageDaoImpl = this.database;
      SQLiteConnection sqliteConnection = (SQLiteConnection) object;
      sqliteConnection.getClass();
      SQLiteStatement sqliteStatement = sqliteConnection.prepare("SELECT * FROM UserMessageDb WHERE sender = ? OR receiver = ? AND id >= 0 AND status = 6 ORDER BY sentDateMillis DESC");
      try {
        sqliteStatement.bindText(1, string2);
        sqliteStatement.bindText(2, string2);
        // Column indexes are resolved by name once before the loop and throw if a column is
        // missing.
        int n2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "id");
        int n3 = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "uuid");
        int n4 = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "sender");
        int n5 = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "receiver");
        int n6 = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "status");
        int n7 = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "sentDateMillis");
        int n8 = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "body");
        int n9 = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "mediaItems");
        int n10 = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "isRead");
        int n11 = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "isReadLocally");
        int n12 = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "isAiNotes");
        ArrayList arrayList = new ArrayList();
        while (sqliteStatement.step()) {
          long l = sqliteStatement.getLong(n2);
          String t2 = sqliteStatement.getText(n3);
          String t3 = sqliteStatement.getText(n4);
          String t4 = sqliteStatement.getText(n5);
          int n = (int) sqliteStatement.getLong(n6);
          // The getClass calls on the converters only force a null check before use.
          messageDaoImpl.converters.getClass();
          ChatMessage.MessageStatus messageStatus = messageDaoImpl.converters.toMessageStatus(n);
          long l2 = sqliteStatement.getLong(n7);
          // body is the only column read with a null check; it stays null when the stored value is
          // NULL.
          String t5 = sqliteStatement.isNull(n8) ? null : sqliteStatement.getText(n8);
          String t6 = sqliteStatement.getText(n9);
          messageDaoImpl.__jsonListConverter.getClass();
          // The mediaItems text is split on semicolons into the message's media list.
          ArrayList arrayList2 = SemicolonListUtils.splitBySemicolon(t6);
          // Each flag's long is narrowed to int before the zero test, so only its low 32 bits
          // decide the result; zero is false and anything else is true.
          boolean bl2 = (int) sqliteStatement.getLong(n10) != 0;
          boolean bl3 = (int) sqliteStatement.getLong(n11) != 0;
          boolean bl = (int) sqliteStatement.getLong(n12) != 0;
          ChatMessage chatMessage = new ChatMessage(l, t2, t3, t4, messageStatus, l2, t5, arrayList2, bl2, bl3, bl);
          arrayList.add(chatMessage);
        }
        return arrayList;
      }
      finally {
        sqliteStatement.close();
      }
    }
    catch (Throwable throwable) {
      // rethrow passes on the original Throwable, checked exceptions included, without wrapping
      // it.
      throw rethrow(throwable);
    }
  }

  /**
   * T is inferred as RuntimeException at the call, so any Throwable can be thrown undeclared; the
   * erased cast leaves the object unchanged.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
