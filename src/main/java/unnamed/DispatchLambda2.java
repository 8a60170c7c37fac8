package unnamed;

import com.belrelix.second.phone.secondphone.view.fragment.recent.call.NewCallBottomSheetFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda2 implements Function1 {
    public final int type;
    public final Object receiver;

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                String str = (String) obj;
                str.getClass();
                if (str.equals("result_ok")) {
                    NewCallViewModel viewModel = ((NewCallBottomSheetFragment) this.receiver).getViewModel2();
                    viewModel.getClass();
                    CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, null, new NewCallResultTask(viewModel, null), 3);
                }
                return Unit.INSTANCE;
            default:
                SqliteConnection sqliteConnection = (SqliteConnection) obj;
                sqliteConnection.getClass();
                SqliteStatement compileStatement = sqliteConnection.compileStatement("SELECT * FROM UserMessageDb WHERE isReadLocally = 0 ORDER BY sentDateMillis DESC");
                try {
                    int rowIdColumn = CursorColumns.columnIndex(compileStatement, "");
                    int uuidColumn = CursorColumns.columnIndex(compileStatement, "uuid");
                    int senderColumn = CursorColumns.columnIndex(compileStatement, "sender");
                    int receiverColumn = CursorColumns.columnIndex(compileStatement, "receiver");
                    int statusColumn = CursorColumns.columnIndex(compileStatement, "status");
                    int sentDateColumn = CursorColumns.columnIndex(compileStatement, "sentDateMillis");
                    int bodyColumn = CursorColumns.columnIndex(compileStatement, "body");
                    int mediaItemsColumn = CursorColumns.columnIndex(compileStatement, "mediaItems");
                    int isReadColumn = CursorColumns.columnIndex(compileStatement, "isRead");
                    int isReadLocallyColumn = CursorColumns.columnIndex(compileStatement, "isReadLocally");
                    int extraFlagColumn = CursorColumns.columnIndex(compileStatement, "");
                    ArrayList arrayList = new ArrayList();
                    while (compileStatement.step()) {
                        ArrayList arrayList2 = arrayList;
                        arrayList2.add(new ChatMessage(compileStatement.getLong(rowIdColumn), compileStatement.getText(uuidColumn), compileStatement.getText(senderColumn), compileStatement.getText(receiverColumn), MessageTypeConverters.toStatus((int) compileStatement.getLong(statusColumn)), compileStatement.getLong(sentDateColumn), compileStatement.isNull(bodyColumn) ? null : compileStatement.getText(bodyColumn), StringListConverter.splitBySemicolon(compileStatement.getText(mediaItemsColumn)), ((int) compileStatement.getLong(isReadColumn)) != 0, ((int) compileStatement.getLong(isReadLocallyColumn)) != 0, ((int) compileStatement.getLong(extraFlagColumn)) != 0));
                        arrayList = (ArrayList) (arrayList2);
                    }
                    return arrayList;
                } finally {
                    compileStatement.close();
                }
        }
    }

    public DispatchLambda2(Object obj, int i) {
        this.type = i;
        this.receiver = obj;
    }
}
