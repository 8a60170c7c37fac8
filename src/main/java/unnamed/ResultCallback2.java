package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallback2 implements Function1 {
    public final SqliteConnection database;
    public final MessageDaoImpl owner;

    public ResultCallback2(MessageDaoImpl owner, SqliteConnection database) {
        this.owner = owner;
        this.database = database;
    }

    @Override
    public final Object invoke(Object o) {
        RelationMap relationMap = (RelationMap) o;
        // A null map throws here, before loadRelations runs; the result is always Unit.
        relationMap.getClass();
        this.owner.loadRelations(this.database, relationMap);
        return Unit.INSTANCE;
    }
}
