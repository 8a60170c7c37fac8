/*
 * Builds one of three repositories from dependencies resolved out of a DependencyScope, with kind
 * choosing which: 0 gives a PhoneRepository, 1 an ApiRepository, and any other value a
 * ProfileRemoteRepository. Each branch looks up its dependencies by KClass through the shared
 * KClassLookup factory and passes them to the constructor; the ArgsBundle is only null-checked.
 */
package unnamed;

import com.belrelix.second.phone.core.database.SPhoneDatabase;

import kotlin.jvm.functions.Function2;

public final class DependencyFactory6 implements Function2 {
    public final int kind;

    public DependencyFactory6(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyScope dependencyScope = (DependencyScope) obj;
        ArgsBundle argsBundle = (ArgsBundle) obj2;
        switch (kind) {
            case 0: {
                // getClass() on both arguments throws NullPointerException if the scope or the
                // bundle is null, before any lookup happens.
                dependencyScope.getClass();
                argsBundle.getClass();
                KClassFactory factory = KClassLookup.factory;
                AppIconSource iNumberFormatter = (AppIconSource) dependencyScope.get(factory.getOrCreate(AppIconSource.class), null, null);
                SPhoneDatabase database = (SPhoneDatabase) dependencyScope.get(factory.getOrCreate(SPhoneDatabase.class), null, null);
                PhoneConfig phoneConfig = (PhoneConfig) dependencyScope.get(factory.getOrCreate(PhoneConfig.class), null, null);
                // Constructor order differs from lookup order: icon source, then config, then
                // database.
                return new PhoneRepository(iNumberFormatter, phoneConfig, database);
            }
            case 1: {
                dependencyScope.getClass();
                argsBundle.getClass();
                KClassFactory factory = KClassLookup.factory;
                IntegrityApi integrityApi = (IntegrityApi) dependencyScope.get(factory.getOrCreate(IntegrityApi.class), null, null);
                JsonConverter jsonConverter = (JsonConverter) dependencyScope.get(factory.getOrCreate(JsonConverter.class), null, null);
                return new ApiRepository(jsonConverter, integrityApi);
            }
            // Kinds 2 and above all land here; the same two dependencies as kind 1 feed a
            // different repository, with the converter passed first.
            default: {
                dependencyScope.getClass();
                argsBundle.getClass();
                KClassFactory factory = KClassLookup.factory;
                IntegrityApi integrityApi = (IntegrityApi) dependencyScope.get(factory.getOrCreate(IntegrityApi.class), null, null);
                JsonConverter jsonConverter = (JsonConverter) dependencyScope.get(factory.getOrCreate(JsonConverter.class), null, null);
                return new ProfileRemoteRepository(jsonConverter, integrityApi);
            }
        }
    }
}
