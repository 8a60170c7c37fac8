/*
 * Reacts to a RecentCallsFragment result string: only "result_ok" launches ResultLoadCoroutine in
 * the view model's scope, and every call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultListener2 implements Function1 {
    public final RecentCallsFragment fragment;

    public ResultListener2(RecentCallsFragment recentCallsFragment) {
        this.fragment = recentCallsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        PropertyRef<Object>[] properties = RecentCallsFragment.delegatedProperties;
        // A null result throws NullPointerException here.
        str.getClass();
        if (str.equals("result_ok")) {
            RecentCallsViewModel viewModel = this.fragment.getViewModel();
            // The coroutine is tied to the view model's scope, so it is cancelled when the view
            // model is cleared.
            CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null, new ResultLoadCoroutine(viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
