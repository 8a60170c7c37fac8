/*
 * A single Function1 class that serves two unrelated actions, chosen by the kind fixed at
 * construction. Kind 0 treats the payload as a PhoneCallDao and the argument as a SQLite
 * connection, and returns all stored calls as a PhoneCallDb list, newest first. Any other kind
 * treats the payload as a TitleBarNumberView and the argument as a NumberListItem, and copies a
 * phone-number item's number to the clipboard with a toast. The payload and argument types must
 * match the kind, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.view.title.NumberListItem;
import com.belrelix.second.phone.core.ui.view.title.TitleBarNumberView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhoneCallsOrCopyAction implements Function1 {
   public final int kind;
   public final Object payload;

   public PhoneCallsOrCopyAction(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      Object payload = this.payload;
      switch (kind) {
         case 0: {
            PhoneCallDao phoneCallDao = (PhoneCallDao)payload;
            SQLiteConnection sqliteConnection = (SQLiteConnection)value;
            sqliteConnection.getClass();
            // ORDER BY dateMillis DESC puts the newest call first, so calls dated 200 and 100 come
            // back in the order 200, 100.
            SQLiteStatement sqliteStatement = sqliteConnection.prepare("SELECT * FROM PhoneCallDb ORDER BY dateMillis DESC");
            ArrayList list;
            try {
               // getColumnIndexOrThrow is used, so a missing column fails before any row is read.
               int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "id");
               int callerIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "caller");
               int recipientIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "recipient");
               int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "durationMillis");
               int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "status");
               int dateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "dateMillis");
               int readIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "isRead");
               int readLocallyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "isReadLocally");
               // An empty table yields an empty list, not null.
               list = new ArrayList<>();
               while (sqliteStatement.step()) {
                  long id = sqliteStatement.getLong(idIndex);
                  String caller = sqliteStatement.getText(callerIndex);
                  String recipient = sqliteStatement.getText(recipientIndex);
                  long durationMillis = sqliteStatement.getLong(durationIndex);
                  int statusValue = (int)sqliteStatement.getLong(statusIndex);
                  // The converter field is touched only as a null check; the stored int code is
                  // mapped back to a CallState by EnumConverters.
                  phoneCallDao.statusConverter.getClass();
                  CallState status = EnumConverters.toCallState(statusValue);
                  long dateMillis = sqliteStatement.getLong(dateIndex);
                  // Flags are stored as integers, and any non-zero value reads as true.
                  boolean read = (int)sqliteStatement.getLong(readIndex) != 0;
                  boolean readLocally = (int)sqliteStatement.getLong(readLocallyIndex) != 0;
                  list.add(new PhoneCallDb(id, caller, recipient, durationMillis, status, dateMillis, read, readLocally));
               }
            } finally {
               // The statement is closed on both normal and exceptional exit, so a failed read
               // still releases it.
               sqliteStatement.close();
            }
            return list;
         }
         // Every kind other than 0 comes here; kind 1 and kind 7 behave the same.
         default: {
            View view = (TitleBarNumberView)payload;
            NumberListItem item = (NumberListItem)value;
            int mode = TitleBarNumberView.MODE;
            item.getClass();
            NumberListItem.PhoneNumber phoneNumber;
            // Items that are not phone numbers are skipped, and the action still returns Unit.
            if (item instanceof NumberListItem.PhoneNumber) {
               phoneNumber = (NumberListItem.PhoneNumber)item;
            } else {
               phoneNumber = null;
            }
            if (phoneNumber != null) {
               String number = phoneNumber.number;
               Context context = view.getContext();
               context.getClass();
               // The view's context supplies the clipboard and the toast text from
               // R.string.number_was_copied_toast.
               ClipboardUtils.copyWithToast(context, R.string.number_was_copied_toast, number);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
