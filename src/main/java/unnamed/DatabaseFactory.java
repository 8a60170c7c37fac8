/*
 * Koin factory body: resolves SPhoneDatabase from the given Scope, with no qualifier or
 * parameters, and wraps it in a new RecentCallsLocalDataSource; the second argument is ignored.
 */
package unnamed;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import com.belrelix.second.phone.core.database.SPhoneDatabase;

import kotlin.jvm.functions.Function2;

public final class DatabaseFactory implements Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope scope = (Scope) p1;
        SPhoneDatabase db = (SPhoneDatabase) scope.get(Reflection.getOrCreateKotlinClass(SPhoneDatabase.class), null, null);
        return new RecentCallsLocalDataSource(db);
    }
}
