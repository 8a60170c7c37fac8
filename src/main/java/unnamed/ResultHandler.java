/*
 * Reacts to a string result. Only "result_ok" triggers work: a new ResultLoadCoroutine for the
 * fragment's ResultViewModel is passed to BuildersKt.e along with that view model's scope. Every
 * other string is ignored, and invoke always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {

    public final ResultListenerFragment fragment;

    @Override
    public final Object invoke(Object o) {
        String result = (String)o;
        DelegatedProperty<Object>[] delegatedProperties = ResultListenerFragment.delegatedProperties;
        // A null result fails here with NullPointerException, before the comparison.
        result.getClass();
        if (result.equals("result_ok")) {
            ResultViewModel viewModel = fragment.getViewModel();
            viewModel.getClass();
            BuildersKt.e(ViewModelScopes.of(viewModel), null, null, new ResultLoadCoroutine(viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }

    public ResultHandler(ResultListenerFragment fragment) {
        this.fragment = fragment;
    }
}
