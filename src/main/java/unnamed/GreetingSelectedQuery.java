/*
 * Reads the greeting marked as selected. It runs a fixed query on the given SQLiteConnection and
 * maps the first result row into a GreetingEntity, or returns null when no row matches. Column
 * positions are looked up by name, and the statement is closed whether the read succeeds, finds
 * nothing or fails.
 */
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
            Long numberId;
            SQLiteConnection it = (SQLiteConnection) o;
            // The SQL has no parameters, so nothing is bound before stepping.
            SQLiteStatement statementCompileSQLiteStatement = it.prepare("SELECT * FROM GreetingsDb WHERE isSelected = 1");
            try {
                // Each lookup throws if the result set lacks that column name, so a schema change
                // fails here instead of reading the wrong column.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "id");
                int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "name");
                int pathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "path");
                int uuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "uuid");
                int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "duration");
                int numberIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "numberId");
                int isSelectedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "isSelected");
                int isPlayingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "isPlaying");
                int recordedDateMillisIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileSQLiteStatement, "recordedDateMillis");
                // Only one step is taken. If several rows have isSelected = 1, only the first one
                // returned is mapped.
                if (statementCompileSQLiteStatement.step()) {
                    long id = statementCompileSQLiteStatement.getLong(idIndex);
                    String name = statementCompileSQLiteStatement.getText(nameIndex);
                    // path and numberId are the only columns checked for NULL; the others are read
                    // directly.
                    String path = statementCompileSQLiteStatement.isNull(pathIndex) ? null : statementCompileSQLiteStatement.getText(pathIndex);
                    String uuid = statementCompileSQLiteStatement.getText(uuidIndex);
                    // The stored number is read as a double and narrowed to float.
                    float duration = (float) statementCompileSQLiteStatement.getDouble(durationIndex);
                    if (statementCompileSQLiteStatement.isNull(numberIdIndex)) {
                        numberId = null;
                    } else {
                        numberId = Long.valueOf(statementCompileSQLiteStatement.getLong(numberIdIndex));
                    }
                    // Flags are stored as integers, and any nonzero value counts as true, so 1 and
                    // 2 both give true.
                    boolean isSelected = ((int) statementCompileSQLiteStatement.getLong(isSelectedIndex)) != 0;
                    boolean isPlaying = ((int) statementCompileSQLiteStatement.getLong(isPlayingIndex)) != 0;
                    long recordedDateMillis = statementCompileSQLiteStatement.getLong(recordedDateMillisIndex);
                    greetingEntity = new GreetingEntity(id, name, path, uuid, duration, numberId, isSelected, isPlaying, recordedDateMillis);
                } else {
                    greetingEntity = null;
                }
                return greetingEntity;
            } finally {
                // Closing in finally releases the statement on the row path, the null path and any
                // exception.
                statementCompileSQLiteStatement.close();
            }
        } catch (Throwable t) {
            // The throwable is rethrown as it is, checked ones included. The RuntimeException
            // return type only lets this line be written as a throw.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
