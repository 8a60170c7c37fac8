/*
 * Dialog-result callback for RecentCallsFragment. Only result_ok does anything: it launches
 * SetActiveNumberAndRecallSuspend in the view model's coroutine scope. Any other string is
 * ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultOkListener implements Function1 {
    public final RecentCallsFragment fragment;

    public ResultOkListener(RecentCallsFragment recentCallsFragment) {
        this.fragment = recentCallsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        KProperty<Object>[] kPropertyArr = RecentCallsFragment.$$delegatedProperties;
        str.getClass();
        if (str.equals("result_ok")) {
            RecentCallsViewModel viewModel = this.fragment.getViewModel();
            viewModel.getClass();
            // The mask 3 tells launch$default to use defaults for its first two parameters,
            // context and start, which is why both are passed as null.
            BuildersKt.launch$default(ViewModelScopes.viewModelScope(viewModel), null, null, new SetActiveNumberAndRecallSuspend(viewModel, null, 0), 3);
        }
        return Unit.INSTANCE;
    }
}
