/*
 * Function given a SQLite connection that inserts the stored conversation settings row through the
 * repository's insert adapter, then returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickHandler
    implements Function1
{

    public final Object invoke(Object obj)
    {
        SQLiteConnection sqliteconnection = (SQLiteConnection)obj;
        // A null connection throws NullPointerException here, before any insert is tried.
        sqliteconnection.getClass();
        host.insertAdapter.insert(sqliteconnection, listener);
        return Unit.INSTANCE;
    }

    public ItemClickHandler(ConversationSettingsRepository conversationsettingsrepository, ConversationSettingsDb conversationsettings)
    {
        host = conversationsettingsrepository;
        listener = conversationsettings;
    }

    public final ConversationSettingsRepository host;
    /**
     * The row inserted on each call; it is fixed at construction.
     */
    public final ConversationSettingsDb listener;
}
