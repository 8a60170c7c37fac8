/*
 * Runs one of two unrelated actions chosen by kind, and target is the object it acts on. Kind 0
 * queries the phone call table over a SQLite connection and returns, newest first, the calls
 * marked read locally but not read. Any other kind handles an item picked from a title bar's
 * number list: it calls the view's matching listener and then closes its popup.
 */
package unnamed;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.belrelix.second.phone.core.ui.view.title.NumberListItem;
import com.belrelix.second.phone.core.ui.view.title.TitleBarNumberView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiActionFunction implements Function1 {
    /**
     * 0 selects the call query. Any other value selects the number-list handler, and target must
     * then be a TitleBarNumberView.
     */
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) obj;
                PhoneCallDao phoneCallDao = (PhoneCallDao) this.target;
                SQLiteStatement prepare = connection.prepare("SELECT * FROM PhoneCallDb WHERE isReadLocally = 1 AND isRead = 0 ORDER BY dateMillis DESC");
                try {
                    // getColumnIndexOrThrow makes the query fail when an expected column is
                    // missing, instead of reading from a wrong position.
                    int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                    int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "caller");
                    int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "recipient");
                    int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "durationMillis");
                    int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "status");
                    int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "dateMillis");
                    int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isRead");
                    int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isReadLocally");
                    ArrayList arrayList = new ArrayList();
                    // Each result row becomes one PhoneCallDb, and an empty result gives an empty
                    // list, not null.
                    while (prepare.step()) {
                        long id = prepare.getLong(columnIndex);
                        String caller = prepare.getText(columnIndex2);
                        String recipient = prepare.getText(columnIndex3);
                        long durationMillis = prepare.getLong(columnIndex4);
                        int statusCode = (int) prepare.getLong(columnIndex5);
                        // getClass only makes a null converters field fail here; the status code
                        // itself is mapped by EnumConverters.toCallState.
                        phoneCallDao.converters.getClass();
                        // Both flags are stored as integers, so any nonzero value reads as true.
                        arrayList.add(new PhoneCallDb(id, caller, recipient, durationMillis, EnumConverters.toCallState(statusCode), prepare.getLong(columnIndex6), ((int) prepare.getLong(columnIndex7)) != 0, ((int) prepare.getLong(columnIndex8)) != 0));
                    }
                    return arrayList;
                } finally {
                    // Closes the statement on return and also when a row read throws.
                    prepare.close();
                }
            default:
                TitleBarNumberView titleBarNumberView = (TitleBarNumberView) this.target;
                NumberListItem numberListItem = (NumberListItem) obj;
                numberListItem.getClass();
                // A NumberItem is passed whole to onNumberSelectedListener. Either listener may be
                // unset; then nothing is called, but the popup still closes.
                if (numberListItem instanceof NumberListItem.NumberItem) {
                    Function1 function1 = titleBarNumberView.onNumberSelectedListener;
                    if (function1 != null) {
                        function1.invoke(numberListItem);
                    }
                } else {
                    // Besides NumberItem, only the GetNewNumberItem singleton is accepted.
                    // Anything else goes to Unreachable.fail and leaves the popup open.
                    if (!numberListItem.equals(NumberListItem.GetNewNumberItem.INSTANCE)) {
                        Unreachable.fail();
                        return null;
                    }
                    Function0 function0 = titleBarNumberView.onGetNewNumberListener;
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                ListPopupWindow popup = titleBarNumberView.popup;
                if (popup != null) {
                    popup.dismiss();
                }
                return Unit.INSTANCE;
        }
    }

    public MultiActionFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
