/*
 * A Koin view-model definition that builds a NewSelectNumberViewModel. Its NewSelectNumberArgs
 * come from the first call parameter, and its other seven dependencies are resolved from the scope
 * by class with no qualifier.
 */
package unnamed;

import com.belrelix.second.phone.feature.number.ui.v2.number.NewSelectNumberArgs;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class SelectNumberViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope localViewModel = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // elementAt(0, …) needs the caller to pass a NewSelectNumberArgs as the first parameter,
        // and a missing one makes resolution fail. Each scope lookup also throws when no
        // definition exists, and the constructor arguments are positional.
        return new NewSelectNumberViewModel((NewSelectNumberArgs) it.elementAt(0, Reflection.getOrCreateKotlinClass(NewSelectNumberArgs.class)), (DependencyKey) localViewModel.get(Reflection.getOrCreateKotlinClass(DependencyKey.class), null, null), (NumbersRepository) localViewModel.get(Reflection.getOrCreateKotlinClass(NumbersRepository.class), null, null), (SuspendDataSource) localViewModel.get(Reflection.getOrCreateKotlinClass(SuspendDataSource.class), null, null), (ResourceProvider) localViewModel.get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null), (CallLogRepository) localViewModel.get(Reflection.getOrCreateKotlinClass(CallLogRepository.class), null, null), (ContactsRepository) localViewModel.get(Reflection.getOrCreateKotlinClass(ContactsRepository.class), null, null), (AnalyticsTracker) localViewModel.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
    }
}
