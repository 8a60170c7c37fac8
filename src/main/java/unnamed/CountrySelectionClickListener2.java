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
        VerificationPhoneNumberViewModel viewModel = this.fragment.getViewModel2();
        int i = R.id.verification_number_to_country_selection;
        // The mask 62 (binary 111110) keeps only the first argument, the destination id, explicit;
        // the nulls and false are placeholders that defaults replace.
        BaseViewModel.navigateWithDefaults$default(viewModel, i, null, null, false, 62);
    }
}
