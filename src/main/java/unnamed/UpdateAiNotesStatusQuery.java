/*
 * Sets the aiNotesStatus column of every ConversationSettingsDb row linking the sender and
 * receiver in either direction, run with a SQLite connection. Returns the changed-row count that
 * getTotalChangedRows reports for that connection.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class UpdateAiNotesStatusQuery implements Function1 {

    public final ConversationSettingsDb.AiNotesStatus status;

    public final String sender;

    public final String receiver;


    public UpdateAiNotesStatusQuery(ConversationSettingsRepository conversationSettingsRepository, ConversationSettingsDb.AiNotesStatus aiNotesStatus, String sender, String receiver) {
        this.status = aiNotesStatus;
        this.sender = sender;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection it = (SQLiteConnection) obj;

            String statusText;
            String sender = this.sender;
            String receiver = this.receiver;

            // The statement is prepared before the status is mapped, so an unmapped status still
            // reaches the finally block that closes it.
            SQLiteStatement statement = it.prepare("\n        UPDATE ConversationSettingsDb \n        SET aiNotesStatus = ? \n        WHERE (sender = ? AND receiver = ?) \n           OR (sender = ? AND receiver = ?)\n    ");
            try {
                // Status is stored as text by ordinal: 0 is READY, 1 is PENDING and 2 is
                // NO_RESULT; any other ordinal throws AppRuntimeException.
                int ordinal = this.status.ordinal();
                if (ordinal == 0) {
                    statusText = "READY";
                } else if (ordinal == 1) {
                    statusText = "PENDING";
                } else if (ordinal == 2) {
                    statusText = "NO_RESULT";
                } else {
                    throw new AppRuntimeException(0);
                }

                statement.bindText(1, statusText);
                statement.bindText(2, sender);
                statement.bindText(3, receiver);
                // Parameters 4 and 5 swap the pair so the reverse direction matches too. Example:
                // sender A and receiver B update both the (A, B) row and the (B, A) row.
                statement.bindText(4, receiver);
                statement.bindText(5, sender);
                // An UPDATE completes in a single step.
                statement.step();
                return SQLiteConnectionUtil.getTotalChangedRows(it);
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
