/*
 * Database block that inserts the captured current-user record through the DAO's insert adapter on
 * the given SQLite connection, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModelUpdater implements Function1 {
    public final UserDao owner;
    public final CurrentUserDb config;

    public ModelUpdater(final UserDao owner,final CurrentUserDb config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final Object invoke(final Object o) {
        final androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) o;
        // A null connection throws here, before anything is inserted.
        connection.getClass();
        this.owner.insertAdapter.insert(connection, this.config);
        return Unit.INSTANCE;
    }
}
