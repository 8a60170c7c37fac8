/*
 * Single-argument callback in which the type field picks one of two unrelated behaviours for a
 * shared receiver object. Type 0 treats the receiver as a NewCallBottomSheetFragment and, when
 * given the string result_ok, asks its view model to recall. Any other type treats the receiver as
 * MessageDaoImpl and, given a SQLite connection, reads every message with isReadLocally = 0 into
 * ChatMessage objects, newest first. The creator must pair each type with the matching receiver,
 * because the casts depend on it.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.belrelix.second.phone.secondphone.view.fragment.recent.call.NewCallBottomSheetFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda2 implements Function1 {
    public final int type;
    /**
     * Cast per call: to the fragment for type 0 and to the DAO otherwise, so a mismatched receiver
     * throws ClassCastException inside invoke.
     */
    public final Object receiver;

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                String result = (String) obj;
                result.getClass();
                // Any other string skips the view model, and Unit is still returned.
                if (result.equals("result_ok")) {
                    NewCallBottomSheetViewModel viewModel = ((NewCallBottomSheetFragment) this.receiver).initViewModel();
                    viewModel.getClass();
                    viewModel.recall();
                }
                return Unit.INSTANCE;
            default:
                SQLiteConnection sqliteConnection = (SQLiteConnection) obj;
                sqliteConnection.getClass();
                SQLiteStatement compileStatement = sqliteConnection.prepare("SELECT * FROM UserMessageDb WHERE isReadLocally = 0 ORDER BY sentDateMillis DESC");
                try {
                    // Each column index is looked up by name once, before stepping, so reading a
                    // row does not depend on the column order of SELECT *. A missing column throws
                    // here.
                    int rowIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "id");
                    int uuidColumn = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "uuid");
                    int senderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "sender");
                    int receiverColumn = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "receiver");
                    int statusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "status");
                    int sentDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "sentDateMillis");
                    int bodyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "body");
                    int mediaItemsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "mediaItems");
                    int isReadColumn = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "isRead");
                    int isReadLocallyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "isReadLocally");
                    int extraFlagColumn = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "isAiNotes");
                    ArrayList arrayList = new ArrayList();
                    while (compileStatement.step()) {
                        // The isRead, isReadLocally and isAiNotes integers become booleans through
                        // != 0. The status value goes through the DAO's converters, body stays
                        // null when the column is NULL, and mediaItems is split on semicolons.
                        arrayList.add(new ChatMessage(compileStatement.getLong(rowIdColumn), compileStatement.getText(uuidColumn), compileStatement.getText(senderColumn), compileStatement.getText(receiverColumn), ((MessageDaoImpl) this.receiver).converters.toMessageStatus((int) compileStatement.getLong(statusColumn)), compileStatement.getLong(sentDateColumn), compileStatement.isNull(bodyColumn) ? null : compileStatement.getText(bodyColumn), SemicolonListUtils.splitBySemicolon(compileStatement.getText(mediaItemsColumn)), ((int) compileStatement.getLong(isReadColumn)) != 0, ((int) compileStatement.getLong(isReadLocallyColumn)) != 0, ((int) compileStatement.getLong(extraFlagColumn)) != 0));
                    }
                    // With no matching rows the result is an empty list, never null.
                    return arrayList;
                } finally {
                    // The finally block closes the statement even when a column lookup or a row
                    // read throws.
                    compileStatement.close();
                }
        }
    }

    public DispatchLambda2(Object receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }
}
