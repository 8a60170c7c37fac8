/*
 * Click listener for the home tab. Each click takes the fragment's HomeTabViewModel and launches
 * NewCallClickedCoroutine in that model's viewModelScope, so the work follows the view model's
 * lifetime rather than the view's.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.secondphone.view.fragment.home.HomeTabFragment;

public final class HomeTabClickListener2 implements View.OnClickListener {

    public final HomeTabFragment fragment;

    public HomeTabClickListener2(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PropertyDescriptor[] propertyDelegates = HomeTabFragment.propertyDelegates;
        HomeTabViewModel viewModel = fragment.getViewModel2();
        BuildersKt.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new NewCallClickedCoroutine(null, viewModel), 3);
    }
}
