/*
 * One click listener class for three fragments, with kind choosing the action. Kind 0 calls
 * HomeTabActions.open on the home tab view model with 3. Kind 1 launches a coroutine on the
 * address verification view model. Any other kind forwards the click to the recorder controller.
 * The fragment must be of the type its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belrelix.second.phone.feature.number.ui.v2.address.NewAddressVerificationFragment;
import com.belrelix.second.phone.feature.voicemail.ui.settings.recorder.RecorderFragment;
import com.belrelix.second.phone.secondphone.view.fragment.home.HomeTabFragment;

public final class FragmentClickListener3 implements View.OnClickListener {
  public final int kind;
  public final Fragment fragment;

  public FragmentClickListener3(Fragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    Fragment fragment = this.fragment;
    switch (kind) {
      case 0:
        HomeTabFragment homeTabFragment = (HomeTabFragment) fragment;
        PropertyDescriptor<Object>[] propertyDescriptors = HomeTabFragment.delegatedProperties;
        HomeTabViewModel viewModel = homeTabFragment.getViewModel2();
        HomeTabActions.open(viewModel, 3);
        break;
      case 1:
        NewAddressVerificationFragment newAddressVerificationFragment = (NewAddressVerificationFragment) fragment;
        NewAddressVerificationFragment.Companion companion = NewAddressVerificationFragment.Companion;
        NewAddressVerificationViewModel viewModel2 = newAddressVerificationFragment.getViewModel2();
        viewModel2.getClass();
        // Launching in the view model's scope means the NewAddressSuspendLambda work is cancelled
        // when that view model is cleared, not when the view goes away.
        BuildersKt.launch(ViewModelScopes.getViewModelScope(viewModel2), null, null, new NewAddressSuspendLambda(viewModel2, null), 3);
        break;
      default:
        RecorderFragment recorderFragment = (RecorderFragment) fragment;
        PropertyDescriptor<Object>[] propertyDescriptors2 = RecorderFragment.propertyDelegates;
        // The handling itself happens in the recorder controller.
        recorderFragment.getViewModel().recorderController.handleClick();
        break;
    }
  }
}
