/*
 * Dependency definition that builds a named item source from a caller-supplied name plus an item
 * repository and a token store resolved from the scope.
 */
package unnamed;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;

public final class DependencyFactory7 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
        // The first injected parameter must be the String name; both other dependencies are looked
        // up by type alone, with no qualifier or extra parameters.
        return new NamedItemSourceImpl(
                (String) parametersHolder2.elementAt(0, Reflection.getOrCreateKotlinClass(String.class)),
                (ItemRepository) scope.get(Reflection.getOrCreateKotlinClass(ItemRepository.class), null, null),
                (TokenStore) scope.get(Reflection.getOrCreateKotlinClass(TokenStore.class), null, null));
    }
}
