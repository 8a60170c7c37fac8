/*
 * Reads the newest message sent from one sender to one receiver on a given SQLite connection,
 * together with the lists filled by the DAO's media and AI-note loaders. The statement is stepped
 * twice. The first pass collects the row's uuid as a key in two maps, and the DAO fills those maps
 * through loadMediaByMessageUuids and loadAiNotes. After a reset, the second pass builds the
 * ChatMessage and pairs it with the filled lists. The result is a UserMessageWithMediaDb, or null
 * when no row matches.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class ConversationLastMessageQuery implements Function1 {
  public final String senderId;

  public final String receiverId;

  public final MessageDaoImpl database;

  public ConversationLastMessageQuery(
      String senderId,
      String receiverId,
      MessageDaoImpl database) {
    this.senderId = senderId;
    this.receiverId = receiverId;
    this.database = database;
  }

  /**
   * The argument must be a SQLiteConnection: another type fails the cast, and null throws at
   * getClass.
   */
  @Override
  public final Object invoke(Object object) {
    try {
      UserMessageWithMediaDb userMessageWithMediaDb2;
      String string2 = this.senderId;
      String string3 = this.receiverId;
      MessageDaoImpl messageDaoImpl = this.database;
      androidx.sqlite.SQLiteConnection sqliteConnection = (androidx.sqlite.SQLiteConnection) object;
      sqliteConnection.getClass();
      // Sender and receiver must both match exactly, so messages in the reverse direction are not
      // considered; LIMIT 1 keeps only the latest by sentDateMillis.
      androidx.sqlite.SQLiteStatement sqliteStatement = sqliteConnection.prepare("SELECT * FROM UserMessageDb WHERE sender = ? AND receiver = ? ORDER BY sentDateMillis DESC LIMIT 1");
      try {
        sqliteStatement.bindText(1, string2);
        sqliteStatement.bindText(2, string3);
        // Each column index is looked up by name and throws if the column is absent from the
        // result.
        int n3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "id");
        int n4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "uuid");
        int n5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "sender");
        int n6 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "receiver");
        int n7 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "status");
        int n8 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "sentDateMillis");
        int n9 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "body");
        int n10 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "mediaItems");
        int n11 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "isRead");
        int n12 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "isReadLocally");
        int n13 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "isAiNotes");
        // Both maps hold an empty list per message uuid; they are handed to the DAO loaders, and
        // whatever those lists hold afterwards becomes part of the result.
        ArrayMap arrayMap = new ArrayMap<>();
        ArrayMap arrayMap2 = new ArrayMap<>();
        while (sqliteStatement.step()) {
          String t2 = sqliteStatement.getText(n4);
          // The containsKey checks keep an existing list if a uuid repeats, though LIMIT 1 allows
          // at most one row.
          if (!arrayMap.containsKey(t2)) {
            arrayMap.put(t2, new ArrayList());
          }
          t2 = sqliteStatement.getText(n4);
          if (arrayMap2.containsKey(t2)) continue;
          arrayMap2.put(t2, new ArrayList());
        }
        // reset rewinds the statement, so the step below runs the same bound query again after the
        // loaders have used the connection.
        sqliteStatement.reset();
        messageDaoImpl.loadMediaByMessageUuids(sqliteConnection, arrayMap);
        messageDaoImpl.loadAiNotes(sqliteConnection, arrayMap2);
        if (sqliteStatement.step()) {
          long l = sqliteStatement.getLong(n3);
          String t3 = sqliteStatement.getText(n4);
          String t4 = sqliteStatement.getText(n5);
          String t5 = sqliteStatement.getText(n6);
          int n = (int) sqliteStatement.getLong(n7);
          ChatMessage.MessageStatus messageStatus = messageDaoImpl.converters.toMessageStatus(n);
          long l2 = sqliteStatement.getLong(n8);
          String t6 = null;
          if (!sqliteStatement.isNull(n9)) {
            t6 = sqliteStatement.getText(n9);
          }
          // mediaItems is stored as one string and split on semicolons into a list.
          String mediaItems = sqliteStatement.getText(n10);
          ArrayList arrayList = SemicolonListUtils.splitBySemicolon(mediaItems);
          // Flags are stored as integers, narrowed to int here; any nonzero value reads as true.
          boolean bl = (int) sqliteStatement.getLong(n11) != 0;
          boolean bl2 = (int) sqliteStatement.getLong(n12) != 0;
          boolean bl3 = (int) sqliteStatement.getLong(n13) != 0;
          ChatMessage chatMessage = new ChatMessage(l, t3, t4, t5, messageStatus, l2, t6, arrayList, bl, bl2, bl3);
          // getValue throws NoSuchElementException if the uuid is not a key of the map; the first
          // pass added it.
          Object t7 = MapsKt.getValue(arrayMap, sqliteStatement.getText(n4));
          t7.getClass();
          List list = (List)t7;
          t7 = MapsKt.getValue(arrayMap2, sqliteStatement.getText(n4));
          t7.getClass();
          List list2 = (List)t7;
          userMessageWithMediaDb2 = new UserMessageWithMediaDb(chatMessage, list, list2);
        } else {
          userMessageWithMediaDb2 = null;
        }
        return userMessageWithMediaDb2;
      }
      finally {
        sqliteStatement.close();
      }

    } catch (Throwable throwable) {
      // Any Throwable, checked or not, leaves through rethrow unchanged, so callers see the
      // original exception type.
      throw rethrow(throwable);
    }
  }

  /**
   * T is inferred as RuntimeException at the call site, so the compiler accepts throwing a checked
   * exception without declaring it. The erased cast leaves the object unchanged, and the method
   * never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
