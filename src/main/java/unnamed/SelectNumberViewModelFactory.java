package unnamed;

import com.belrelix.second.phone.feature.number.ui.v2.number.NewSelectNumberArgs;

import kotlin.jvm.functions.Function2;

public final class SelectNumberViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope localViewModel = (Scope) obj;
        ParametersHolder2 it = (ParametersHolder2) obj2;
        // Only NewSelectNumberArgs comes from the caller, as positional parameter 0. The other
        // seven dependencies are resolved from the scope by type, with no qualifier or parameters,
        // and are passed in constructor order.
        return new NewSelectNumberViewModel((NewSelectNumberArgs) it.elementAt(0, ClassQualifiers.qualifiers.qualifierOf(NewSelectNumberArgs.class)), (DependencyKey) localViewModel.get(ClassQualifiers.qualifiers.qualifierOf(DependencyKey.class), null, null), (NumbersRepository) localViewModel.get(ClassQualifiers.qualifiers.qualifierOf(NumbersRepository.class), null, null), (SuspendDataSource) localViewModel.get(ClassQualifiers.qualifiers.qualifierOf(SuspendDataSource.class), null, null), (ResourceProvider) localViewModel.get(ClassQualifiers.qualifiers.qualifierOf(ResourceProvider.class), null, null), (CallLogRepository) localViewModel.get(ClassQualifiers.qualifiers.qualifierOf(CallLogRepository.class), null, null), (ContactsRepository) localViewModel.get(ClassQualifiers.qualifiers.qualifierOf(ContactsRepository.class), null, null), (AnalyticsTracker) localViewModel.get(ClassQualifiers.qualifiers.qualifierOf(AnalyticsTracker.class), null, null));
    }
}
