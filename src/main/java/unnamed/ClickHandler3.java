/*
 * A click listener shared by two screens. The classId given at construction picks the action. With
 * 0 the fragment is treated as HomeTabFragment: a voicemail action is dispatched and the voicemail
 * screen is opened. With any other value the fragment is treated as NewAddressVerificationFragment
 * and its view model goes back.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.feature.number.ui.v2.address.NewAddressVerificationFragment;
import com.belrelix.second.phone.secondphone.view.fragment.home.HomeTabFragment;

public final class ClickHandler3 implements View.OnClickListener {
    public final int classId;
    public final BaseViewModelFragment fragment;

    public ClickHandler3(BaseViewModelFragment baseViewModelFragment, int i) {
        this.classId = i;
        this.fragment = baseViewModelFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        BaseViewModelFragment baseViewModelFragment = this.fragment;
        // The fragment is cast to match classId, so a fragment of the wrong class throws
        // ClassCastException here.
        switch (i) {
            case 0:
                HomeTabFragment homeTabFragment = (HomeTabFragment) baseViewModelFragment;
                KProperty<Object>[] delegatedProperties = HomeTabFragment.delegatedProperties;
                MainViewModel viewModel2 = homeTabFragment.getViewModel2();
                // The action is dispatched before navigation starts.
                viewModel2.getLazyDependency().dispatch(MainScreenAction.VoicemailAction.INSTANCE);
                MainViewModel.navigateWithDefaults$default(viewModel2, R.id.action_mainFragment_to_voicemailFragment, null, null, false, 62);
                return;
            default:
                NewAddressVerificationFragment newAddressVerificationFragment = (NewAddressVerificationFragment) baseViewModelFragment;
                NewAddressVerificationFragment.Companion companion2 = NewAddressVerificationFragment.Companion;
                newAddressVerificationFragment.getViewModel2().goBack();
                return;
        }
    }
}
