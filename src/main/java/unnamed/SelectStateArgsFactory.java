/*
 * Koin factory for AreaSelectViewModel. It takes the NewSelectStateArgs from the first injected
 * parameter and resolves a DependencyKey and a NumbersRepository from the scope, each with no
 * qualifier and no parameters.
 */
package unnamed;

import com.belrelix.second.phone.feature.number.ui.v2.state.NewSelectStateArgs;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.ReflectionFactory;

public final class SelectStateArgsFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // One reflection factory supplies the Kotlin class keys for all three lookups.
        ReflectionFactory factory = new ReflectionFactory();
        NewSelectStateArgs args = (NewSelectStateArgs) parametersHolder.elementAt(0, factory.getOrCreateKotlinClass(NewSelectStateArgs.class));
        return new AreaSelectViewModel(args, (DependencyKey) scope.get(factory.getOrCreateKotlinClass(DependencyKey.class), null, null), (NumbersRepository) scope.get(factory.getOrCreateKotlinClass(NumbersRepository.class), null, null));
    }
}
