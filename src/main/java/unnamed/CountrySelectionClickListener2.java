/*
 * Click listener on the phone-number verification screen that sends the user to country selection
 * by asking the screen's view model to navigate to a fixed destination id.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.verification.ui.number.VerificationPhoneNumberFragment;
import com.belrelix.second.phone.verification.ui.number.VerificationPhoneNumberViewModel;

public final class CountrySelectionClickListener2 implements View.OnClickListener {
    public final VerificationPhoneNumberFragment fragment;

    public CountrySelectionClickListener2(VerificationPhoneNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VerificationPhoneNumberFragment.Companion companion = VerificationPhoneNumberFragment.Companion;
        // The view model is read from the fragment on each click rather than captured at
        // construction.
        VerificationPhoneNumberViewModel viewModel = this.fragment.getViewModel();
        int i = R.id.verification_number_to_country_selection;
        // Only the destination id is given; the rest are the defaults (no data, no pop-up, not single-top).
        BaseViewModel.Companion.navigateWithDefaults(viewModel, i, null, null, false, false);
    }
}
