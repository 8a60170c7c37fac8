/*
 * Adapter that hands a relation map to the message DAO, which loads media for those message UUIDs
 * over the connection captured at construction. The map is passed as is, and Unit is returned.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadMessageMediaChunk implements Function1 {
    public final SQLiteConnection database;
    public final MessageDaoImpl owner;

    public LoadMessageMediaChunk(MessageDaoImpl owner, SQLiteConnection database) {
        this.owner = owner;
        this.database = database;
    }

    @Override
    public final Object invoke(Object o) {
        ArrayMap relationMap = (ArrayMap) o;
        relationMap.getClass();
        this.owner.loadMediaByMessageUuids(this.database, relationMap);
        return Unit.INSTANCE;
    }
}
