/*
 * Loads one call's transcription together with its dialog items and notes, run with a SQLite
 * connection. The statement is stepped twice. A first pass collects every callId in the result
 * into two maps with empty lists, and the maps go to the DAO's two loaders on the same connection.
 * After a reset, only the first row is read and paired with its lists. Returns null when no
 * transcription row exists.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.collection.LongSparseArray;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LoadCallTranscriptionQuery implements Function1 {

    public final long callId;

    public final CallRecordDao callRecordDao;

    public LoadCallTranscriptionQuery(long callId, CallRecordDao callRecordDao) {
        this.callId = callId;
        this.callRecordDao = callRecordDao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            long callId = this.callId;
            CallRecordDao callRecordDao = this.callRecordDao;
            SQLiteConnection it = (SQLiteConnection) obj;
            SQLiteStatement statement = it.prepare("SELECT * FROM CallRecordTranscriptionDb WHERE callId=?");
            try {
                boolean success = true;
                statement.bindLong(1, callId);
                int callIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "callId");
                int successIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "success");
                int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
                int summariesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "summaries");
                LongSparseArray<List<CallRecordTranscriptionDialogItemDb>> transcriptionItems = new LongSparseArray<>();
                LongSparseArray<List<NoteWithActions>> aiNotes = new LongSparseArray<>();
                while (statement.step()) {
                    // containsKey keeps one list per callId, so repeated ids do not replace a list
                    // already created.
                    long itemsKey = statement.getLong(callIdIndex);
                    if (!transcriptionItems.containsKey(itemsKey)) {
                        transcriptionItems.put(itemsKey, new ArrayList<>());
                    }
                    long notesKey = statement.getLong(callIdIndex);
                    if (!aiNotes.containsKey(notesKey)) {
                        aiNotes.put(notesKey, new ArrayList<>());
                    }
                }
                // reset rewinds the statement while keeping the bound callId, so the row can be
                // read again after the loaders ran.
                statement.reset();
                callRecordDao.loadTranscriptionItems(it, transcriptionItems);
                callRecordDao.loadAiNotesWithActions(it, aiNotes);
                // Only the first row is used; an empty result returns null.
                if (!statement.step()) {
                    return null;
                }
                long rowCallId = statement.getLong(callIdIndex);
                // A stored success of 0 gives false; any other value keeps true. Example: callId
                // 7, success 1 and duration 30 build a transcription with success true, the
                // summaries text, callId 7 and duration 30.
                if (((int) statement.getLong(successIndex)) == 0) {
                    success = false;
                }
                long duration = statement.getLong(durationIndex);
                String text = statement.getText(summariesIndex);
                CallRecordTranscriptionDb transcription = new CallRecordTranscriptionDb(success, text, rowCallId, duration);
                // Both maps got an entry for this callId in the first pass; a missing entry throws
                // IllegalStateException.
                Object itemsValue = transcriptionItems.get(statement.getLong(callIdIndex));
                if (itemsValue == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                List items = (List) itemsValue;
                Object notesValue = aiNotes.get(statement.getLong(callIdIndex));
                if (notesValue == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                List notes = (List) notesValue;
                return new CallRecordTranscriptionWithDialogDb(transcription, items, notes);
            } finally {
                // The statement is closed on every path, including the early null return.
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
