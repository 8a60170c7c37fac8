/*
 * Handles a string result delivered to the main fragment. An OK result records the granted
 * permission and navigates using the current network state. A cancel result launches the
 * promo-closed coroutine. Any other string is ignored, and invoke always returns Unit.
 */
package unnamed;

import com.belrelix.second.phone.secondphone.view.fragment.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultListener3 implements Function1 {
    public final MainFragment fragment;

    public ResultListener3(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        PropertyDescriptor<Object>[] propertyDescriptorArr = MainFragment.propertyDelegates;
        // A null result fails here with NullPointerException.
        str.getClass();
        if (str.equals("result_ok")) {
            MainFragment mainFragment = this.fragment;
            MainViewModel mainViewModel = mainFragment.getViewModel2();
            mainViewModel.repository.onPermissionGranted();
            // The permission grant is recorded before the navigate call, which is given the
            // network monitor's current value.
            mainViewModel.navigate(mainViewModel.networkMonitor.current());
        } else if (str.equals("result_cancel")) {
            MainFragment mainFragment2 = this.fragment;
            MainViewModel viewModel = mainFragment2.getViewModel2();
            viewModel.getClass();
            CoroutineLaunchers.launch(ViewModelScopes.viewModelScope(viewModel), null, null, new PromoDialogClosedCoroutine(null, viewModel), 3);
        }
        return Unit.INSTANCE;
    }
}
