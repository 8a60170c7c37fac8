/*
 * A Koin definition that resolves PhoneApi and Json from the given scope. It returns a new
 * PhoneApiRepository built from them. The passed parameters are only checked for null.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PhoneApiRepositoryFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope dependencyScope = (Scope) obj;
        ParametersHolder argsBundle = (ParametersHolder) obj2;
        dependencyScope.getClass();
        argsBundle.getClass();
        // A null qualifier and null parameters select the scope's default PhoneApi binding.
        PhoneApi integrityApi = (PhoneApi) dependencyScope.get(Reflection.getOrCreateKotlinClass(PhoneApi.class), null, null);
        Json jsonConverter = (Json) dependencyScope.get(Reflection.getOrCreateKotlinClass(Json.class), null, null);
        // The constructor takes the Json converter first and the API second.
        return new PhoneApiRepository(jsonConverter, integrityApi);
    }
}
