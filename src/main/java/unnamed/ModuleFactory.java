/*
 * Builds one of two app services from a Koin scope, chosen by kind. Kind 0 builds a
 * FirstLaunchInteractorImpl from four resolved dependencies, and any other kind builds a
 * GreetingRepositoryImpl from five. Each dependency is looked up by class with no qualifier and no
 * parameters, so it resolves to whatever the scope has registered for that type.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class ModuleFactory implements Function2 {

    public final int kind;

    public ModuleFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Scope singleOf = (Scope) first;
                ParametersHolder it = (ParametersHolder) second;
                // Calling getClass on the scope and the parameters throws NullPointerException
                // early if either is null; the parameters are otherwise unused.
                singleOf.getClass();
                it.getClass();
                // If the scope cannot resolve a type, get fails and no object is built.
                ConfigSource configSource = (ConfigSource) singleOf.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null);
                Object repository = singleOf.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null);
                Object userRemoteDataSource = singleOf.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null);
                Object appState = singleOf.get(Reflection.getOrCreateKotlinClass(AppState.class), null, null);
                return new FirstLaunchInteractorImpl(configSource, (Repository) repository, (PreferencesStore) userRemoteDataSource, (AppState) appState);
            }
            default: {
                Scope singleOf2 = (Scope) first;
                ParametersHolder it2 = (ParametersHolder) second;
                singleOf2.getClass();
                it2.getClass();
                // Lookups run in the order of the constructor's parameters, and each result is
                // cast to that parameter's type just before construction.
                Object context = singleOf2.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                Object remoteService = singleOf2.get(Reflection.getOrCreateKotlinClass(SmsRemoteService.class), null, null);
                Object messageStorage = singleOf2.get(Reflection.getOrCreateKotlinClass(GreetingDao.class), null, null);
                Object repository = singleOf2.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null);
                Object fileStorage = singleOf2.get(Reflection.getOrCreateKotlinClass(AppFileStorage.class), null, null);
                return new GreetingRepositoryImpl((Context) context, (SmsRemoteService) remoteService, (GreetingDao) messageStorage, (Repository) repository, (AppFileStorage) fileStorage);
            }
        }
    }
}
