package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class GreetingSelectedQuery implements Function1 {
    @Override
    public final Object invoke(Object o) {
        try {
            GreetingEntity greetingEntity;
            Long lValueOf;
            SQLiteConnection it = (SQLiteConnection) o;
            SQLiteStatement statementCompileSQLiteStatement = it.prepare("SELECT * FROM GreetingsDb WHERE isSelected = 1");
            try {
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "id");
                int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "name");
                int pathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "path");
                int uuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "uuid");
                int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "duration");
                int numberIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "numberId");
                int isSelectedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "isSelected");
                int isPlayingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "isPlaying");
                int recordedDateMillisIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "recordedDateMillis");
                if (statementCompileSQLiteStatement.step()) {
                    long j = statementCompileSQLiteStatement.getLong(idIndex);
                    String name = statementCompileSQLiteStatement.getText(nameIndex);
                    String str = statementCompileSQLiteStatement.isNull(pathIndex) ? null : statementCompileSQLiteStatement.getText(pathIndex);
                    String text = statementCompileSQLiteStatement.getText(uuidIndex);
                    float f = (float) statementCompileSQLiteStatement.getDouble(durationIndex);
                    if (statementCompileSQLiteStatement.isNull(numberIdIndex)) {
                        lValueOf = null;
                    } else {
                        lValueOf = Long.valueOf(statementCompileSQLiteStatement.getLong(numberIdIndex));
                    }
                    boolean z = ((int) statementCompileSQLiteStatement.getLong(isSelectedIndex)) != 0;
                    boolean z2 = ((int) statementCompileSQLiteStatement.getLong(isPlayingIndex)) != 0;
                    long j2 = statementCompileSQLiteStatement.getLong(recordedDateMillisIndex);
                    greetingEntity = new GreetingEntity(j, name, str, text, f, lValueOf, z, z2, j2);
                } else {
                    greetingEntity = null;
                }
                return greetingEntity;
            } finally {
                statementCompileSQLiteStatement.close();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
