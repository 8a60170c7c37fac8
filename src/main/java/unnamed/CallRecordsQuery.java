/*
 * Room query body that runs on a SQLiteConnection. It loads every row of CallRecordDb, newest
 * first, and maps each row to a CallRecordDb model. Integer status and direction codes go through
 * EnumConverters, and integer flags become booleans. The statement is closed in the finally block
 * even when a column lookup or conversion throws.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CallRecordsQuery implements Function1 {
    /**
     * Supplies the converters object; a null converters object makes the row loop throw on its
     * first row.
     */
    public final CallRecordDao dao;

    public CallRecordsQuery(CallRecordDao callRecordDao) {
        this.dao = callRecordDao;
    }

    /**
     * Returns an ArrayList with one model per row; an empty table gives an empty list.
     */
    @Override
    public final Object invoke(Object obj) {
        androidx.sqlite.SQLiteConnection sqliteConnection = (androidx.sqlite.SQLiteConnection) obj;
        CallRecordDao callRecordDao = this.dao;
        sqliteConnection.getClass();
        // With no WHERE clause the whole table is read. Ordering by dateMillis DESC puts the most
        // recent call at index 0.
        androidx.sqlite.SQLiteStatement it = sqliteConnection.prepare("SELECT * FROM CallRecordDb ORDER BY dateMillis DESC");
        try {
            // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing, so a schema mismatch fails here rather than reading
            // wrong columns.
            int idIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(it, "id");
            int nameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(it, "name");
            int userNumberIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(it, "userNumber");
            int contactNumberIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(it, "contactNumber");
            int dateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(it, "dateMillis");
            int statusIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(it, "status");
            int durationIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(it, "durationSec");
            int directionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(it, "direction");
            int pathIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(it, "path");
            int isReadLocallyIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(it, "isReadLocally");
            int callIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(it, "callId");
            int transcribedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(it, "transcribed");
            ArrayList arrayList = new ArrayList();
            // step() moves to the next row and returns false after the last one, which ends the
            // loop.
            while (it.step()) {
                CallStatus status;
                boolean isReadLocally;
                boolean transcribed;
                long id = it.getLong(idIndex);
                String name = it.getText(nameIndex);
                String userNumber = it.getText(userNumberIndex);
                String contactNumber = it.getText(contactNumberIndex);
                long date = it.getLong(dateIndex);
                long _tmpStatus = it.getLong(statusIndex);
                // The long is cut to its low 32 bits, so the stored codes must fit in an int to
                // convert correctly.
                int _statusInt = (int) _tmpStatus;
                // getClass() only checks that the converters exist; the conversion itself is a
                // static call.
                callRecordDao.getConverters().getClass();
                status = EnumConverters.toCallStatus(_statusInt);
                long duration = it.getLong(durationIndex);
                long _tmpDirection = it.getLong(directionIndex);
                int _directionInt = (int) _tmpDirection;
                callRecordDao.getConverters().getClass();
                CallDirection direction = EnumConverters.toCallDirection(_directionInt);
                // path is the only column checked with isNull; the other text columns are read as
                // they are.
                String path = it.isNull(pathIndex) ? null : it.getText(pathIndex);
                long _tmpIsReadLocally = it.getLong(isReadLocallyIndex);
                // Any nonzero stored value counts as true, for example 1 gives true and 0 gives
                // false.
                if (((int) _tmpIsReadLocally) != 0) {
                    isReadLocally = true;
                } else {
                    isReadLocally = false;
                }
                long callId = it.getLong(callIdIndex);
                long _tmpTranscribed = it.getLong(transcribedIndex);
                int transcribedInt = (int) _tmpTranscribed;
                if (transcribedInt != 0) {
                    transcribed = true;
                } else {
                    transcribed = false;
                }
                // Arguments follow the model constructor's parameter order, so that order must
                // change together with the model.
                arrayList.add(new com.belrelix.second.phone.core.database.model.CallRecordDb(id, name, userNumber, contactNumber, date, status, duration, direction, path, isReadLocally, callId, transcribed));
            }
            return arrayList;
        } finally {
            // Runs whether the loop finishes or a read throws, so the statement never outlives
            // this call.
            it.close();
        }
    }
}
