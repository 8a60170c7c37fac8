/*
 * Deletes the MessageMediaDb rows whose uuid matches the stored value when invoked with an open
 * SQLite connection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteMessageMediaQuery implements Function1 {
    public final String uuid;

    public DeleteMessageMediaQuery(String uuid) {
        this.uuid = uuid;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String uuid = this.uuid;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // Fails with a NullPointerException on a null connection before any SQL is prepared.
        sQLiteConnection.getClass();
        SQLiteStatement sQLiteStatementPrepare = sQLiteConnection.prepare("DELETE FROM MessageMediaDb WHERE uuid = ?");
        try {
            sQLiteStatementPrepare.bindText(1, uuid);
            sQLiteStatementPrepare.step();
            return Unit.INSTANCE;
        } finally {
            sQLiteStatementPrepare.close();
        }
    }
}
