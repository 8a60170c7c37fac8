/*
 * Click listener that forwards every click to the fragment's view model. The lazy view model is
 * resolved only at click time, and the clicked view is not passed on.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.verification.ui.country.VerificationCountrySelectionFragment;

public final class CountrySelectionClickListener
    implements android.view.View.OnClickListener
{

    public final VerificationCountrySelectionFragment fragment;

    public CountrySelectionClickListener(VerificationCountrySelectionFragment verificationcountryselectionfragment)
    {
        fragment = verificationcountryselectionfragment;
    }

    @Override
    public final void onClick(View view)
    {
        ((CountrySelectionViewModel)fragment.viewModelLazy.getValue()).handleClick();
    }
}
